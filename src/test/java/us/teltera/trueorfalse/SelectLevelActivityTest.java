/*
 * Robolectric tests for the level chooser. Each test first writes unlocks and stars into the
 * preferences file the chooser reads, then builds the chooser with open(). Tests drive it with
 * real touch sequences sent to the window root. They read the pager position, page titles, arrow
 * and cover visibility, dialogs and drawable resource ids. touch() follows each gesture with sixty
 * 16 ms frames of looper time and window drawing, so page scrolls settle before the assertions
 * run. The tests treat each page as twenty levels in rows of five, with five pages.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest {
    /**
     * The activity reads these values when it is created, so every write must be committed before
     * open() is called.
     */
    private SharedPreferences progress;

    @Before
    public void setUp() {
        // The quiz keeps unlocks and stars in this file.
        progress = RuntimeEnvironment.getApplication().getSharedPreferences("us.teltera.trueorfalse", 0);
    }

    private void unlock(int last) {
        for (int i = 1; i <= last; i++) {
            // Writes level<n>Unlocked for levels 1 to last inclusive, committing each level
            // separately.
            progress.edit().putBoolean("level" + i + "Unlocked", true).commit();
        }
    }

    private void stars(int from, int to, int each) {
        for (int i = from; i <= to; i++) {
            // Sets level<n>Stars to the same count for every n from from to to, inclusive.
            progress.edit().putInt("level" + i + "Stars", each).commit();
        }
    }

    private SelectLevelActivity open() {
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        // An idle of zero length runs the tasks already due on the main looper without moving the
        // clock.
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger put down at fromX of the view's width (middle height), moved to toX and lifted. */
    private static void touch(SelectLevelActivity activity, View view, float fromX, float toX) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = activity.getWindow().getDecorView();
        // at holds the view's top-left corner in window coordinates, and the gesture stays on the
        // view's vertical middle.
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() * fromX, y, 0));
        // A drag gets ten ACTION_MOVE events 10 ms apart; a tap, where fromX equals toX, gets
        // none. The ACTION_UP comes at 110 ms. For example, a 0.9 to 0.1 swipe on a 1000 px view
        // at x = 0 moves from 820 to 100.
        for (int i = 1; fromX != toX && i <= 10; i++) {
            float x = at[0] + view.getWidth() * (fromX + (toX - fromX) * i / 10);
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, at[0] + view.getWidth() * toX, y, 0));
        // Robolectric draws no frames by itself; drawing the window lets the pager's scroll finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms slices add up to about one second of frames.
        for (int i = 0; i < 60; i++) {
            idle(16);
            root.draw(canvas);
        }
    }

    private static void tap(SelectLevelActivity activity, int id) {
        // The tap goes through real touch dispatch instead of performClick, so any view lying on
        // top at the centre, such as a cover or a dialog background, receives it.
        touch(activity, activity.findViewById(id), 0.5f, 0.5f);
    }

    private static String text(SelectLevelActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(SelectLevelActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static int image(View root, int id) {
        // Reads back, through Robolectric's shadow, the resource id the ImageView's drawable was
        // created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int indicator(SelectLevelActivity activity) {
        // Reads the indicator's selection field directly.
        return ((PageIndicatorView) activity.findViewById(R.id.pageIndicatorView)).selection;
    }

    private static ViewPager pager(SelectLevelActivity activity) {
        return activity.findViewById(R.id.viewPager);
    }

    // Opens on the furthest open page (the last one is titled Special), with the star total.
    @Test
    public void opensOnFurthestOpenPageWithStarTotal() {
        // 81 levels are unlocked, and levels 1 to 80 have 2 stars each. Level 81 is the first
        // level of the fifth page (index 4), and the star total is 80 × 2 = 160.
        unlock(81);
        stars(1, 80, 2);
        SelectLevelActivity activity = open();

        assertEquals(4, pager(activity).getCurrentItem());
        assertEquals(4, indicator(activity));
        assertEquals("Special", text(activity, R.id.title_2));
        assertEquals("160", text(activity, R.id.number_of_stars));
        assertEquals(View.VISIBLE, visibility(activity, R.id.select_level_left));
        assertEquals(View.GONE, visibility(activity, R.id.select_level_right));
    }

    // The arrows and a swipe change the page, its title and the arrows.
    @Test
    public void arrowsAndSwipeChangePage() {
        // Marks the help as seen, so its first-visit dialog does not cover the arrows.
        progress.edit().putBoolean("helpIsViewed", true).commit();
        SelectLevelActivity activity = open();
        assertEquals("Easy", text(activity, R.id.title_2));
        assertEquals(View.GONE, visibility(activity, R.id.select_level_left));

        // Two taps on the right arrow move from page 0 to page 2.
        tap(activity, R.id.select_level_right);
        tap(activity, R.id.select_level_right);
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals("Hard", text(activity, R.id.title_2));
        assertEquals(View.VISIBLE, visibility(activity, R.id.select_level_left));

        tap(activity, R.id.select_level_left);
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals("Medium", text(activity, R.id.title_2));

        // A right-to-left drag across 80% of the pager moves one page forward. The two
        // left-to-right drags below go back from page 2 to page 0.
        touch(activity, pager(activity), 0.9f, 0.1f);
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals(2, indicator(activity));
        assertEquals("Hard", text(activity, R.id.title_2));
        touch(activity, pager(activity), 0.1f, 0.9f);
        touch(activity, pager(activity), 0.1f, 0.9f);
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals("Easy", text(activity, R.id.title_2));
        assertEquals(View.GONE, visibility(activity, R.id.select_level_left));
    }

    // Numbers, stars and padlocks on the levels.
    @Test
    public void levelsShowNumberStarsOrPadlock() {
        unlock(5);
        // Levels 1 to 3 get 1, 2 and 3 stars. Levels 4 and 5 are unlocked with no stars, and level
        // 6 onward stays locked.
        progress.edit().putInt("level1Stars", 1).putInt("level2Stars", 2).putInt("level3Stars", 3).commit();
        View page = open().pages.get(0);

        // Locked level 6, second in row 2, still shows its number image, while its stars slot
        // shows the padlock.
        assertEquals(R.drawable.level_6, image(page, R.id.page1_row2_2));
        assertEquals(R.drawable.level_1_star, image(page, R.id.page1_row1_1_stars));
        assertEquals(R.drawable.level_2_stars, image(page, R.id.page1_row1_2_stars));
        assertEquals(R.drawable.level_3_stars, image(page, R.id.page1_row1_3_stars));
        assertEquals(R.drawable.level_empty_star, image(page, R.id.page1_row1_4_stars));
        assertEquals(R.drawable.locked_level_lock, image(page, R.id.page1_row2_2_stars));
    }

    // Page p stays covered until the pages before it hold 40 * (p - 1) stars.
    @Test
    public void pageCoversLiftAtFortyStarsAPage() {
        int[] lockIds = {R.id.page_2_locked, R.id.page_3_locked, R.id.page_4_locked, R.id.page_5_locked};
        // For each page p from 2 to 5, the round runs once one star short of the threshold and
        // once exactly at it.
        for (int p = 2; p <= 5; p++) {
            for (int missing = 1; missing >= 0; missing--) {
                // clear() wipes all progress between rounds. The help is then marked seen, so no
                // dialog covers the arrows.
                progress.edit().clear().putBoolean("helpIsViewed", true).commit();
                // Levels 1 to 20(p - 1) get 2 stars each, 40(p - 1) stars in all, and then level 1
                // is set to 2 - missing. For p = 3 and missing = 1, that is 79 stars against the
                // 80 needed.
                stars(1, 20 * (p - 1), 2);
                progress.edit().putInt("level1Stars", 2 - missing).commit();
                SelectLevelActivity activity = open();
                // p - 1 taps on the right arrow reach page p, at index p - 1.
                for (int i = 1; i < p; i++) {
                    tap(activity, R.id.select_level_right);
                }
                View cover = activity.pages.get(p - 1).findViewById(lockIds[p - 2]);
                assertEquals("page " + p + " missing " + missing,
                        missing == 1 ? View.VISIBLE : View.GONE, cover.getVisibility());
                assertEquals("Collect " + 40 * (p - 1) + " stars to unlock this page.",
                        ((TextView) activity.pages.get(p - 1).findViewById(R.id.page_locked_desc)).getText().toString());
                // While covered, a tap on a (locked) level of the page opens nothing.
                tap(activity, SelectLevelActivity.pageButtonIds[20 * (p - 1)]);
                // When the page is uncovered, the tap reaches the locked level and the unlock
                // dialog appears. When covered, the dialog stays invisible.
                assertEquals(missing == 1 ? View.INVISIBLE : View.VISIBLE, visibility(activity, R.id.unlock_level_dialog_bg));
            }
        }
    }

    // A tap on an unlocked level (or its stars) starts the quiz for that level.
    @Test
    public void tapOnUnlockedLevelStartsQuiz() {
        unlock(3);
        SelectLevelActivity activity = open();
        // A tap on level 3's stars image acts like a tap on its button.
        tap(activity, R.id.page1_row1_3_stars);

        // The shadow hands back the recorded start without launching the quiz.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("selectedLevel", 0));
        assertTrue(activity.isFinishing());
    }

    // A tap on a locked level opens the unlock dialog; X and the background close it.
    @Test
    public void tapOnLockedLevelOpensUnlockDialog() {
        unlock(2);
        SelectLevelActivity activity = open();
        // Row 2, column 3 is level 7. Level 2 is the highest unlocked level, so the dialog names
        // it as the one to complete.
        tap(activity, R.id.page1_row2_3);

        assertEquals(View.VISIBLE, visibility(activity, R.id.unlock_level_dialog_bg));
        assertEquals("Level 7 is locked", text(activity, R.id.unlock_level_dialog_header_title));
        assertEquals("Complete level 2 to unlock the next level.", text(activity, R.id.unlock_level_dialog_desc));
        // A locked level records no activity start.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        tap(activity, R.id.unlock_level_dialog_close);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.unlock_level_dialog_bg));

        tap(activity, R.id.page1_row1_4);
        assertEquals("Level 4 is locked", text(activity, R.id.unlock_level_dialog_header_title));
        // A tap at 3% of the background's width, on its middle line, closes the dialog just as X
        // does.
        touch(activity, activity.findViewById(R.id.unlock_level_dialog_bg), 0.03f, 0.03f);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.unlock_level_dialog_bg));
        assertFalse(activity.isFinishing());
    }

    // The help dialog opens on a first visit; X closes it and it is not shown again.
    @Test
    public void helpShowsOnFirstVisitUntilClosed() {
        SelectLevelActivity activity = open();
        // One second of looper time lets the help dialog appear before it is checked.
        idle(1000);
        assertEquals(View.VISIBLE, visibility(activity, R.id.help_dialog_bg));
        assertEquals("How to play", text(activity, R.id.help_dialog_title));

        tap(activity, R.id.help_dialog_close);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.help_dialog_bg));
        assertTrue(progress.getBoolean("helpIsViewed", false));

        // A new activity reads helpIsViewed as true and keeps the help hidden.
        SelectLevelActivity again = open();
        idle(1000);
        assertEquals(View.INVISIBLE, visibility(again, R.id.help_dialog_bg));
    }

    // The background closes the help too and stores it as seen.
    @Test
    public void helpBackgroundClosesAndStores() {
        SelectLevelActivity activity = open();
        idle(1000);
        touch(activity, activity.findViewById(R.id.help_dialog_bg), 0.03f, 0.03f);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.help_dialog_bg));
        assertTrue(progress.getBoolean("helpIsViewed", false));
    }

    // The back button returns to the home screen.
    @Test
    public void backButtonLeaves() {
        progress.edit().putBoolean("helpIsViewed", true).commit();
        SelectLevelActivity activity = open();
        tap(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }

    // Back first closes an open dialog, then leaves.
    @Test
    public void backKeyClosesHelpThenLeaves() {
        SelectLevelActivity activity = open();
        idle(1000);
        // With the help open, the first back press only closes it. The activity finishes on the
        // second press.
        activity.onBackPressed();
        idle(1000);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.help_dialog_bg));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // The newest unlocked level plays the unlock animation and sound once, then pulses.
    @Test
    public void newlyUnlockedLevelAnimatesOnceThenPulses() throws Exception {
        // init sets up the static soundPool. The field is read by reflection so that its shadow
        // can report which resources were played.
        SoundPoolPlayer.init(RuntimeEnvironment.getApplication());
        Field field = SoundPoolPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool sounds = (SoundPool) field.get(null);
        unlock(3);
        // Sets levelUnlockedAnimation, which the chooser clears once the animation has played, and
        // turns sound on with cb_sound_onoff.
        progress.edit().putBoolean("levelUnlockedAnimation", true).putBoolean("cb_sound_onoff", true).commit();
        SelectLevelActivity activity = open();

        // Robolectric runs the first frames, and so the whole unlock animation, while opening.
        View overlay = activity.findViewById(R.id.unlocked_level_image_1);
        // The overlay's animation has ended and left the overlay invisible.
        assertTrue(overlay.getAnimation().hasEnded());
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.unlock_level));
        // The flag is cleared after the animation plays, so the second open below neither animates
        // the overlay nor plays the sound.
        assertFalse(progress.getBoolean("levelUnlockedAnimation", true));
        // Level 3, the newest unlocked, keeps an animation on its button: the pulse.
        assertTrue(activity.findViewById(R.id.page1_row1_3).getAnimation() != null);

        // Clears the recorded plays, so the check below sees only sounds from the second open.
        shadowOf(sounds).clearPlayed();
        SelectLevelActivity again = open();
        assertEquals(null, again.findViewById(R.id.unlocked_level_image_1).getAnimation());
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.unlock_level));
        assertTrue(again.findViewById(R.id.page1_row1_3).getAnimation() != null);
    }
}
