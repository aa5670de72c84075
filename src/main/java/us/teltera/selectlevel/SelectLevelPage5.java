/*
 * Fills a level-select page for levels 81 to 100 when it is attached to a window, and shows
 * whether the page itself is unlocked. Level buttons get their images and star or lock badges from
 * SelectLevelActivity.prefs. Touch listeners are paired between each button and its badge. Stars
 * from levels 1 to 80 are added up to decide whether the page's lock overlay is hidden. When the
 * highest unlocked level falls on this page, the code either plays a one-shot lock animation over
 * that level or just pulses it, depending on a stored flag.
 */
package us.teltera.selectlevel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import us.teltera.trueorfalse.SoundPoolPlayer;

import us.teltera.utils.Shortcuts;

import java.util.Random;

import pages.LevelTouchListener;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

import app.locale.LocalizedResources;

public class SelectLevelPage5 extends SelectLevel {
    public int totalStars = 0;
    /**
     * Twenty button ids in row-major order, four per row over five rows. Index i stands for level
     * 81 + i, and the same index also selects from starViewIds and levelImages, so all three
     * arrays must keep the same length and order.
     */
    public int[] levelViewIds = {R.id.page5_row1_1, R.id.page5_row1_2, R.id.page5_row1_3, R.id.page5_row1_4,
            R.id.page5_row2_1, R.id.page5_row2_2, R.id.page5_row2_3, R.id.page5_row2_4,
            R.id.page5_row3_1, R.id.page5_row3_2, R.id.page5_row3_3, R.id.page5_row3_4,
            R.id.page5_row4_1, R.id.page5_row4_2, R.id.page5_row4_3, R.id.page5_row4_4,
            R.id.page5_row5_1, R.id.page5_row5_2, R.id.page5_row5_3, R.id.page5_row5_4};
    public int[] starViewIds = {R.id.page5_row1_1_stars, R.id.page5_row1_2_stars, R.id.page5_row1_3_stars, R.id.page5_row1_4_stars,
            R.id.page5_row2_1_stars, R.id.page5_row2_2_stars, R.id.page5_row2_3_stars, R.id.page5_row2_4_stars,
            R.id.page5_row3_1_stars, R.id.page5_row3_2_stars, R.id.page5_row3_3_stars, R.id.page5_row3_4_stars,
            R.id.page5_row4_1_stars, R.id.page5_row4_2_stars, R.id.page5_row4_3_stars, R.id.page5_row4_4_stars,
            R.id.page5_row5_1_stars, R.id.page5_row5_2_stars, R.id.page5_row5_3_stars, R.id.page5_row5_4_stars};
    public int[] levelImages = {R.drawable.level_81, R.drawable.level_82, R.drawable.level_83, R.drawable.level_84,
            R.drawable.level_85, R.drawable.level_86, R.drawable.level_87, R.drawable.level_88,
            R.drawable.level_89, R.drawable.level_90, R.drawable.level_91, R.drawable.level_92,
            R.drawable.level_93, R.drawable.level_94, R.drawable.level_95, R.drawable.level_96,
            R.drawable.level_97, R.drawable.level_98, R.drawable.level_99, R.drawable.level_100};
    /**
     * Lock overlay that is sized and moved over the newly unlocked level, then animated away.
     */
    public ImageView unlockedImage;
    /**
     * One of these two animations is picked at random each time the unlock plays.
     */
    public final int[] unlockAnimations = {
            R.anim.unlock_level_left, R.anim.unlock_level_right
    };
    /**
     * Filled from the level button's measured size during the pre-draw pass and copied onto the
     * overlay's layout params.
     */
    public int levelWidth = 0;
    public int levelHeight = 0;

    public SelectLevelPage5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept so that localized resources and animations can be loaded once the view is attached.
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Strings come from LocalizedResources so the locked-page text follows the app's chosen
        // language rather than the device locale.
        Resources resources = LocalizedResources.get(context);

        // Find Child Views
        unlockedImage = findViewById(R.id.unlocked_level_image_5);
        TextView pageLockedTitle = findViewById(R.id.page_locked_title);
        TextView pageLockedDesc = findViewById(R.id.page_locked_desc);

        // Localize Text
        pageLockedTitle.setText(resources.getString(R.string.level_locked_collect));
        pageLockedDesc.setText(resources.getString(R.string.collect_160_stars));

        // Setup Level Select preferences and touch listeners
        for (int i = 0; i < levelViewIds.length; i++) {
            // Example: i = 0 gives level 81 and i = 19 gives level 100, which is also the range
            // checked for the unlock animation below.
            int levelNumber = i + 81; // Levels on this page start at 81
            ImageView levelButton = findViewById(levelViewIds[i]);
            ImageView starsView;

            levelButton.setImageResource(levelImages[i]);
            // Keys follow the pattern "level<N>Unlocked" and "level<N>Stars". A locked level shows
            // the lock badge whatever its stored star count.
            if (SelectLevelActivity.prefs.getBoolean("level" + levelNumber + "Unlocked", false)) {
                // A stored count of 1, 2 or 3 picks the matching badge, and 0 or any other value
                // falls through to the empty star.
                if ((SelectLevelActivity.prefs.getInt("level" + levelNumber + "Stars", 0)) == 1) {
                    starsView = findViewById(starViewIds[i]);
                    starsView.setImageResource(R.drawable.level_1_star);
                } else if ((SelectLevelActivity.prefs.getInt("level" + levelNumber + "Stars", 0)) == 2) {
                    starsView = findViewById(starViewIds[i]);
                    starsView.setImageResource(R.drawable.level_2_stars);
                } else if ((SelectLevelActivity.prefs.getInt("level" + levelNumber + "Stars", 0)) == 3) {
                    starsView = findViewById(starViewIds[i]);
                    starsView.setImageResource(R.drawable.level_3_stars);
                } else {
                    // if it's not 1,2 or 3 stars, show the empty star
                    starsView = findViewById(starViewIds[i]);
                    starsView.setImageResource(R.drawable.level_empty_star);
                }
            } else {
                starsView = findViewById(starViewIds[i]);
                starsView.setImageResource(R.drawable.locked_level_lock);
            }

            // Add onTouchListener to view each level and its respective stars
            int viewId = levelViewIds[i];
            int starId = starViewIds[i];
            // The same id pair is registered twice, as (button, badge) on the button and as
            // (badge, button) on the badge, so a touch on either view reaches a listener that
            // knows both views.
            findViewById(levelViewIds[i]).setOnTouchListener(new LevelTouchListener(this, viewId, starId));

            starId = starViewIds[i];
            viewId = levelViewIds[i];
            findViewById(starViewIds[i]).setOnTouchListener(new LevelTouchListener(this, starId, viewId));
        }

        // Add together total stars
        if (totalStars == 0) {
            for (int i = 1; i < 81; i++) {
                totalStars += SelectLevelActivity.prefs.getInt("level" + i + "Stars", 0);
            }
        }

        LinearLayout pageLocked = findViewById(R.id.page_5_locked);

        // At 160 stars or more the overlay is removed from layout. Otherwise it stays visible and
        // clickable, so it takes the taps made on it.
        if (totalStars >= 160) {
            pageLocked.setClickable(false);
            pageLocked.setVisibility(GONE);
        } else {
            pageLocked.setClickable(true);
        }

        // Only play the "unlock" animation when necessary
        int highestUnlockedLevel = SelectLevelActivity.getHighestUnlockedLevel();
        int unlockedImageIndex = 0;

        // Requires that the highest unlocked level lies on this page, that the page is unlocked by
        // stars, and that level 101 is not yet unlocked. Example: a highest level of 87 gives
        // index 87 - 81 = 6, the first button of row 2.
        if (highestUnlockedLevel <= 100 && highestUnlockedLevel > 80 && totalStars >= 160 && !SelectLevelActivity.prefs.getBoolean("level101Unlocked", false)){
            // Set index of the levelUnlock animation to the index that's currently unlocked
            unlockedImageIndex = highestUnlockedLevel - 81;

            // The flag is cleared as soon as it is read, so the lock animation plays once; later
            // attaches only take the pulse branch.
            if (SelectLevelActivity.prefs.getBoolean("levelUnlockedAnimation", false)) {
                SoundPoolPlayer.playUnlock();
                Shortcuts.putBoolean(SelectLevelActivity.prefs, "levelUnlockedAnimation", false);

                unlockedImage.setVisibility(VISIBLE);
                final ImageView view = findViewById(levelViewIds[unlockedImageIndex]);
                final ScrollView scrollView = findViewById(R.id.scrollview_page_5);

                // Set size to be the same as the level square
                view.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                levelHeight = view.getMeasuredHeight();
                                levelWidth = view.getMeasuredWidth();

                                unlockedImage.setImageResource(R.drawable.locked_level_lock);
                                unlockedImage.getLayoutParams().width = levelWidth;
                                unlockedImage.getLayoutParams().height = levelHeight;
                                unlockedImage.requestLayout();

                                Rect r = new Rect();
                                view.getDrawingRect(r);
                                // Converts the button's drawing rect from its own coordinates into
                                // the scroll view's coordinates; the resulting top-left corner
                                // becomes the overlay's X and Y.
                                scrollView.offsetDescendantRectToMyCoords(view, r);

                                // Get Y and X of specific level
                                int levelY = r.top;
                                int levelX = r.left;

                                unlockedImage.setX(levelX);
                                unlockedImage.setY(levelY);

                                // Returning true lets this frame draw with the overlay already in
                                // place.
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });

                // Select random unlock animation
                Random r = new Random();
                // nextInt(2) yields 0 or 1, one index per entry in unlockAnimations.
                int randomAnimation = r.nextInt(2);
                Animation unlockAnimation = AnimationUtils.loadAnimation(context, unlockAnimations[randomAnimation]);

                // Set animation listener to hide the lock image after animation
                final int finalUnlockedImageIndex = unlockedImageIndex;
                Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // Once the lock has animated away, the overlay is hidden and the real level
                    // button pulses, which matches what the no-animation branch shows.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hide the lock icon and pulse the unlocked level
                        unlockedImage.setVisibility(INVISIBLE);
                        findViewById(levelViewIds[finalUnlockedImageIndex]).startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };

                unlockedImage.startAnimation(unlockAnimation);
                unlockAnimation.setAnimationListener(animationListener);
            } else {
                // With the flag cleared, only a pulse marks the highest unlocked level.
                findViewById(levelViewIds[unlockedImageIndex]).startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
            }
        }
    }
}
