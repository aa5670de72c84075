/*
 * Plays the gameplay activity under Robolectric. Each test starts a level from an intent extra,
 * answers by reading correctAnswer and advances the main looper so timed steps run. It then checks
 * texts, colours, button states, saved stars and unlocks, ads and sign-in side effects. Level
 * progress is read from a private preferences file, while the signed-in flag lives in the default
 * preferences. In these cases 6 right answers fail a level, 7 give one star, 8 give two and 10
 * give three.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import f4.LeaderboardsApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.onesignal.OneSignal;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private GamePlayActivity act;
    /**
     * Kept so a test can drive pause, stop and destroy on the same activity.
     */
    private ActivityController<GamePlayActivity> controller;

    @After
    public void stopTimer() {
        if (act != null && act.answerTimer != null) {
            act.answerTimer.cancel();
        }
        GoogleSignIn.account = null;
    }

    private SharedPreferences prefs() {
        // Level stars and unlock flags live in this named private file, not in the default
        // preferences.
        return ctx.getSharedPreferences("us.teltera.trueorfalse", Context.MODE_PRIVATE);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void start(int level) {
        // selectedLevel picks the level, and the 1.1 s idle lets timed startup work run before the
        // first assertion.
        Intent intent = new Intent(ctx, GamePlayActivity.class).putExtra("selectedLevel", level);
        controller = Robolectric.buildActivity(GamePlayActivity.class, intent).setup();
        act = controller.get();
        idle(1100);
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    private int color(int viewId) {
        return ((ColorDrawable) act.findViewById(viewId).getBackground()).getColor();
    }

    /** Taps the right or a wrong answer and waits for the reference dialog. */
    private void answer(boolean right) {
        // correctAnswer 0 means true is right, so the comparison picks answer_true exactly when
        // that gives the wanted outcome. For example, with correctAnswer 1 and right false, false
        // == false holds and answer_true, the wrong answer, is tapped.
        click((act.correctAnswer == 0) == right ? R.id.answer_true : R.id.answer_false);
        // 1.6 s covers the wait before the reference dialog shows.
        idle(1600);
    }

    /** Plays a whole level with the given number of right answers and taps the last Next. */
    private void play(int level, int right) {
        start(level);
        // A level has ten questions; the first right answers are correct and the rest are wrong,
        // so play(5, 7) gets questions 1 to 7 right and 8 to 10 wrong.
        for (int q = 0; q < 10; q++) {
            answer(q < right);
            click(R.id.reference_dialog_button_next);
            idle(100);
        }
    }

    private int stars(int level) {
        return prefs().getInt("level" + level + "Stars", 0);
    }

    @Test
    public void startShowsLevelFirstQuestionAndTimer() {
        start(3);
        assertEquals("Level 3", text(R.id.game_level));
        assertEquals("Question 1 of 10", text(R.id.number_of_question));
        assertFalse(text(R.id.question).isEmpty());
        assertEquals(30, act.secondsLeft);
        assertNotNull(act.answerTimer);
        // Leaving mid-question stops the countdown's timer.
        controller.pause().stop().destroy();
        // Scheduling on a cancelled timer throws IllegalStateException, which is how the test sees
        // the cancel.
        assertThrows(IllegalStateException.class, () -> act.answerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void answersAreMarkedAndNextShowsTheNextQuestion() {
        start(2);
        answer(true);
        // The pressed id is worked out from correctAnswer before Next moves on to another
        // question.
        int pressed = act.correctAnswer == 0 ? R.id.answer_true : R.id.answer_false;
        assertEquals(ctx.getColor(R.color.green), color(pressed));
        // After an answer the buttons stay disabled until Next, and the notification must be one
        // of the good_answers_notifications strings.
        assertFalse(act.findViewById(R.id.answer_true).isEnabled());
        assertTrue(Arrays.asList(ctx.getResources().getStringArray(R.array.good_answers_notifications))
                .contains(text(R.id.answer_notification)));
        assertEquals("Correct answer", text(R.id.reference_dialog_header_title));
        assertEquals(Html.fromHtml(act.referenceText).toString(), text(R.id.reference_dialog_body_desc));
        assertTrue(visible(R.id.reference_dialog_bg));

        click(R.id.reference_dialog_button_next);
        assertEquals("Question 2 of 10", text(R.id.number_of_question));
        assertTrue(act.findViewById(R.id.answer_true).isEnabled());
        answer(false);
        int wrong = act.correctAnswer == 0 ? R.id.answer_false : R.id.answer_true;
        assertEquals(ctx.getColor(R.color.maroon), color(wrong));
        assertEquals("Wrong answer", text(R.id.reference_dialog_header_title));
        // One right and one wrong answer leave correctCount at 1.
        assertEquals(1, act.correctCount);
    }

    @Test
    public void timeOutMarksTheRightAnswerAndOpensTheReference() throws InterruptedException {
        start(4);
        // Dropping secondsLeft to 1 makes the next tick end the time. The test waits in real time,
        // polling up to 50 times 100 ms rather than using the looper clock, then idles so the
        // time-out dialog can open.
        act.secondsLeft = 1;
        for (int i = 0; i < 50 && act.secondsLeft > 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        idle(1600);
        assertEquals(0, act.secondsLeft);
        assertEquals("Time is up!", text(R.id.reference_dialog_header_title));
        int right = act.correctAnswer == 0 ? R.id.answer_true : R.id.answer_false;
        // On a time-out the right answer is marked blue, not green.
        assertEquals(ctx.getColor(R.color.blue), color(right));
        assertFalse(act.findViewById(R.id.answer_false).isEnabled());
        assertTrue(visible(R.id.reference_dialog_bg));
    }

    @Test
    public void sevenRightUnlocksTheNextLevelWithOneStar() {
        play(5, 7);
        // Seven of ten passes level 5: level 6 is unlocked, the unlock animation flag is set and
        // one star is saved.
        assertTrue(visible(R.id.summary_dialog_bg));
        assertEquals("Level 5 completed", text(R.id.summary_dialog_header_title));
        assertTrue(prefs().getBoolean("level6Unlocked", false));
        assertTrue(prefs().getBoolean("levelUnlockedAnimation", false));
        assertEquals(1, stars(5));
        // The summary Next stays unclickable while the stars animate; after 2.1 s only the left
        // star shows and Next works.
        assertFalse(act.findViewById(R.id.summary_dialog_button_next).isClickable());
        idle(2100);
        assertTrue(visible(R.id.star_left));
        assertFalse(visible(R.id.star_center));
        assertTrue(act.findViewById(R.id.summary_dialog_button_next).isClickable());

        click(R.id.summary_dialog_button_next);
        assertEquals(SelectLevelActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void sixRightFailsAndBackIsIgnored() {
        play(7, 6);
        // Six of ten fails the level, with no unlock and no stars.
        assertEquals("Level 7 failed", text(R.id.summary_dialog_header_title));
        assertFalse(prefs().getBoolean("level8Unlocked", false));
        assertEquals(0, stars(7));
        // While the summary is up, back does not open the exit dialog, and Next becomes clickable
        // after 1 s.
        act.onBackPressed();
        assertFalse(visible(R.id.exit_dialog_bg));
        assertFalse(act.findViewById(R.id.summary_dialog_button_next).isClickable());
        idle(1000);
        assertTrue(act.findViewById(R.id.summary_dialog_button_next).isClickable());
    }

    @Test
    public void failedLevel100SaysHowManyWereRight() {
        play(100, 6);
        assertEquals("Level 100 failed", text(R.id.summary_dialog_header_title));
        // The failed message counts the right answers, here 6.
        assertEquals("You answered 6 of 10 questions correctly.", text(R.id.summary_dialog_body_desc));
    }

    @Test
    public void eightRightShowLeftAndCentreStars() {
        play(8, 8);
        // Eight right answers save 2 stars, and the left and centre stars show but not the right
        // one.
        assertEquals(2, stars(8));
        idle(1600);
        assertTrue(visible(R.id.star_left));
        assertTrue(visible(R.id.star_center));
        assertFalse(visible(R.id.star_right));
    }

    @Test
    public void tenRightOnLevel100ShowThreeStarsFireworksAndReArmTheCertificate() {
        // The certificate flag is preset to true so the test shows that a three-star level 100
        // clears it.
        prefs().edit().putBoolean("certificateDialogHidden", true).apply();
        play(100, 10);
        assertEquals(3, stars(100));
        assertTrue(prefs().getBoolean("level101Unlocked", false));
        assertFalse(prefs().getBoolean("certificateDialogHidden", true));
        // After 4 s all three stars and the extra-large firework container show and a firework
        // frame is set, yet Next is still blocked; 1.5 s later the fireworks are hidden and Next
        // works.
        idle(4000);
        assertTrue(visible(R.id.star_left));
        assertTrue(visible(R.id.star_center));
        assertTrue(visible(R.id.star_right));
        assertTrue(visible(R.id.firework_container_xlarge));
        assertNotNull(((ImageView) act.findViewById(R.id.center_firework_large)).getDrawable());
        assertFalse(act.findViewById(R.id.summary_dialog_button_next).isClickable());
        idle(1500);
        assertFalse(visible(R.id.firework_container_xlarge));
        assertTrue(act.findViewById(R.id.summary_dialog_button_next).isClickable());
    }

    @Test
    public void storedStarsOnlyRise() {
        prefs().edit().putInt("level9Stars", 3).apply();
        // Seven right would earn 1 star, but the stored 3 is kept, so a replay does not lower the
        // saved count.
        play(9, 7);
        assertEquals(3, stars(9));
    }

    @Test
    public void betweenQuestionsAndLastAdsShowAndTheGameGoesOn() {
        start(6);
        // After the third right answer an ad has loaded, and the Next that follows leaves
        // betweenQuestionsAd null while still moving on to question 4.
        for (int q = 0; q < 2; q++) {
            answer(true);
            click(R.id.reference_dialog_button_next);
        }
        answer(true);
        assertTrue(act.isAdLoaded);
        click(R.id.reference_dialog_button_next);
        assertNull(act.betweenQuestionsAd);
        assertEquals("Question 4 of 10", text(R.id.number_of_question));
        for (int q = 3; q < 9; q++) {
            answer(true);
            click(R.id.reference_dialog_button_next);
        }
        // The tenth question is answer-locked, and answering it leaves interstitialAd null with
        // all ten counted right.
        assertEquals("Question 10 of 10", text(R.id.number_of_question));
        assertTrue(act.isAnswerLocked);
        answer(true);
        assertNull(act.interstitialAd);
        assertEquals(10, act.correctCount);
    }

    @Test
    public void noAdsWhenAdsAreOff() {
        // With adsIsOff set, betweenQuestionsAd stays non-null after the third Next and the game
        // still reaches question 4.
        prefs().edit().putBoolean("adsIsOff", true).apply();
        start(6);
        for (int q = 0; q < 3; q++) {
            answer(true);
            click(R.id.reference_dialog_button_next);
        }
        assertNotNull(act.betweenQuestionsAd);
        assertEquals("Question 4 of 10", text(R.id.number_of_question));
    }

    @Test
    public void soundButtonTogglesTheSettingAndIcon() {
        start(1);
        ImageView sound = act.findViewById(R.id.sound);
        // The saved sound flag's starting value is read first, so the test works from either
        // state. Each tap, on the button or its container, flips the flag, and the icon follows.
        boolean before = prefs().getBoolean("cb_sound_onoff", false);
        click(R.id.sound);
        assertEquals(!before, prefs().getBoolean("cb_sound_onoff", false));
        int icon = before ? R.drawable.gameplay_sound_icon_off : R.drawable.gameplay_sound_icon;
        assertEquals(icon, shadowOf(sound.getDrawable()).getCreatedFromResId());
        click(R.id.sound_container);
        assertEquals(before, prefs().getBoolean("cb_sound_onoff", false));
    }

    @Test
    public void reportQuestionOpensAMailChooserOrShowsTheError() {
        start(1);
        click(R.id.report_question);
        // With no mail app installed, the tap only shows contact_error.
        assertEquals(ctx.getString(R.string.contact_error), ShadowToast.getTextOfLatestToast());

        // Registers one activity for SENDTO with mailto and for SEND, after which the tap starts a
        // chooser whose wrapped intent's text contains the shown question.
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(mail, filter);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(mail, send);
        click(R.id.report_question);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mailIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mailIntent.getStringExtra(Intent.EXTRA_TEXT).contains(text(R.id.question)));
    }

    @Test
    public void exitDialogClosesOnNoXAndBackgroundAndYesLeaves() {
        start(1);
        // The exit dialog opens from system back, the back button and the back row. It closes on
        // no, the close button and the background, each close waiting 1 s, and yes opens the level
        // list and finishes.
        act.onBackPressed();
        assertTrue(visible(R.id.exit_dialog_bg));
        click(R.id.exit_dialog_button_no);
        idle(1000);
        assertFalse(visible(R.id.exit_dialog_bg));
        click(R.id.back);
        assertTrue(visible(R.id.exit_dialog_bg));
        click(R.id.exit_dialog_close);
        idle(1000);
        assertFalse(visible(R.id.exit_dialog_bg));
        click(R.id.back_container);
        click(R.id.exit_dialog_bg);
        idle(1000);
        assertFalse(visible(R.id.exit_dialog_bg));
        act.onBackPressed();
        click(R.id.exit_dialog_button_yes);
        assertEquals(SelectLevelActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void signedInPlayerGetsAchievementScoresAndTags() {
        // The signed-in flag goes into the default preferences and a GoogleSignIn account is set;
        // clearing the scores map makes the totals start at zero.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("userSignedIntoGoogle", true).apply();
        GoogleSignIn.account = new GoogleSignInAccount("player@example.com");
        LeaderboardsApiClient.scores.clear();
        play(1, 7);
        // Passing level 1 unlocks its achievement, posts 7 to the easy and all-difficulties
        // boards, and sets both OneSignal tags to "1".
        assertTrue(f4.AchievementsApiClient.unlocked.contains(ctx.getString(R.string.achievement_complete_level_1)));
        assertEquals(Long.valueOf(7), LeaderboardsApiClient.scores.get(ctx.getString(R.string.leaderboard_easy_difficulty)));
        assertEquals(Long.valueOf(7), LeaderboardsApiClient.scores.get(ctx.getString(R.string.leaderboard_all_difficulties)));
        assertEquals("1", OneSignal.tags.get("total_finished_game"));
        assertEquals("1", OneSignal.tags.get("level_completed"));
        play(2, 8);
        // Level 2 with 8 right posts 15, which is 7 plus 8, so the boards receive the sum over
        // both levels rather than one level's count.
        assertEquals(Long.valueOf(15), LeaderboardsApiClient.scores.get(ctx.getString(R.string.leaderboard_easy_difficulty)));
        assertEquals(Long.valueOf(15), LeaderboardsApiClient.scores.get(ctx.getString(R.string.leaderboard_all_difficulties)));
    }
}
