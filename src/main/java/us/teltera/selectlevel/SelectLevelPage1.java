/*
 * Fills in the first page of a level-select grid when the page is attached to a window, with grid
 * index i standing for level i+1. For each of the 20 levels it sets the level picture, picks a
 * star or lock image from saved preferences, and puts a touch listener on both the button and its
 * star view. It then checks the highest unlocked level. If that level is on this page and a
 * one-shot unlock flag is set, a lock overlay is sized and placed over that button, animated away
 * in a random direction, and the button pulses afterwards. Otherwise the button just pulses.
 */
package us.teltera.selectlevel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;

import us.teltera.trueorfalse.SoundPoolPlayer;

import us.teltera.utils.Shortcuts;

import java.util.Random;

import pages.LevelTouchListener;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

public class SelectLevelPage1 extends SelectLevel {
    /**
     * Two unlock animations; Random.nextInt(2) returns 0 or 1, which picks one of them.
     */
    public final int[] unlockAnimIds = {
            R.anim.unlock_level_left, R.anim.unlock_level_right};
    /**
     * Size of the target level button, measured in the pre-draw callback and copied into the
     * overlay's layout params; zero until that callback runs.
     */
    public int unlockWidth = 0, unlockHeight = 0;
    /**
     * Overlay drawn over the newly unlocked level during the unlock animation; it is looked up on
     * each attach.
     */
    public ImageView unlockedLevelImage;
    
    public SelectLevelPage1(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Kept for the AnimationUtils.loadAnimation calls made later in onAttachedToWindow and in
        // its callbacks.
        this.context = context;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.unlockedLevelImage = findViewById(R.id.unlocked_level_image_1);

        for (int i = 0; i < levelButtonIds.length; i++) {
            // Preference keys use the one-based level number, e.g. i = 4 gives c = 5 and the keys
            // level5Unlocked and level5Stars.
            final int c = i + 1;
            ((ImageView) findViewById(levelButtonIds[i])).setImageResource(levelDrawableIds[i]);

            // A locked level shows the lock whatever star count is stored; for an unlocked level a
            // missing or out-of-range count such as 0 or 4 falls through to the empty-star image.
            if (SelectLevelActivity.prefs.getBoolean("level"+c+"Unlocked", false)) {
                if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 1) {
                    ((ImageView) findViewById(starViewIds[i])).setImageResource(R.drawable.level_1_star);
                } else if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 2) {
                    ((ImageView) findViewById(starViewIds[i])).setImageResource(R.drawable.level_2_stars);
                } else if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 3) {
                    ((ImageView) findViewById(starViewIds[i])).setImageResource(R.drawable.level_3_stars);
                } else {
                    ((ImageView) findViewById(starViewIds[i])).setImageResource(R.drawable.level_empty_star);
                }
            } else {
                ((ImageView) findViewById(starViewIds[i])).setImageResource(R.drawable.locked_level_lock);
            }

            // The button and the star view each get their own listener with the two ids swapped,
            // so each listener receives the touched view's id first and its partner's id second.
            findViewById(levelButtonIds[i]).setOnTouchListener(
                    new LevelTouchListener(
                            this, levelButtonIds[i], starViewIds[i]));
            findViewById(starViewIds[i]).setOnTouchListener(
                    new LevelTouchListener(
                            this, starViewIds[i], levelButtonIds[i]));
        }

        // The unlock animation and the pulse only apply when the highest unlocked level is on this
        // page, that is 20 or lower.
        int highestLevel = SelectLevelActivity.getHighestUnlockedLevel();
        // The array index is one less than the level, e.g. level 7 gives index 6.
        final int animLevelPosition = highestLevel - 1;
        if (highestLevel <= 20) {
            // The flag is one-shot: it is cleared as soon as it reads true, so the unlock
            // animation plays once and later attaches only pulse the button.
            if (SelectLevelActivity.prefs.getBoolean(
                    "levelUnlockedAnimation", false)) {
                SoundPoolPlayer.playUnlock();

                Shortcuts.putBoolean(SelectLevelActivity.prefs, "levelUnlockedAnimation", false);
                // The overlay is made visible before its animation starts and is hidden again in
                // onAnimationEnd.
                this.unlockedLevelImage.setVisibility(View.VISIBLE) ;

                final ImageView levelView = ((ImageView) findViewById(levelButtonIds[animLevelPosition]));

                final ScrollView scrollView = findViewById(R.id.scrollview_page_1);

                // Measured sizes and positions only hold once layout has run, so the overlay is
                // sized and placed in the target button's pre-draw pass.
                levelView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        unlockHeight = levelView.getMeasuredHeight();
                        unlockWidth = levelView.getMeasuredWidth();

                        unlockedLevelImage.setImageResource(R.drawable.locked_level_lock);

                        unlockedLevelImage.getLayoutParams().width = unlockWidth;
                        unlockedLevelImage.getLayoutParams().height = unlockHeight;
                        unlockedLevelImage.requestLayout();

                        // The button's drawing rect starts in the button's own coordinates and is
                        // converted into the scroll view's coordinates, so nested layouts between
                        // them are accounted for.
                        Rect offsetViewBounds = new Rect();
                        //returns the visible bounds
                        levelView.getDrawingRect(offsetViewBounds);
                        // calculates the relative coordinates to the parent
                        scrollView.offsetDescendantRectToMyCoords(levelView, offsetViewBounds);

                        int relativeLeft = offsetViewBounds.left;
                        int relativeTop = offsetViewBounds.top;

                        unlockedLevelImage.setX(relativeLeft);
                        unlockedLevelImage.setY(relativeTop);

                        // Removing the listener makes the sizing run once; returning true lets the
                        // current draw go ahead.
                        levelView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

                final Random rand = new Random();
                int tempInt = rand.nextInt(2);
                Animation lockedAnim = AnimationUtils.loadAnimation(context, unlockAnimIds[tempInt]);


                Animation.AnimationListener al = new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // When the overlay animation ends the overlay is hidden and the real
                        // button starts pulsing, which is the same end state as the branch without
                        // the flag.
                        unlockedLevelImage.setVisibility(View.INVISIBLE);
                        ((ImageView) findViewById(levelButtonIds[animLevelPosition])).startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                };


                // The listener is set right after starting; the animation only advances on later
                // draw passes, so onAnimationEnd is still delivered to it.
                unlockedLevelImage.startAnimation(lockedAnim);
                lockedAnim.setAnimationListener(al);
            } else {
                ((ImageView) findViewById(levelButtonIds[animLevelPosition])).startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
            }
        }
    }
    
    /**
     * Parallel arrays in five rows of four: index i in levelButtonIds, starViewIds and
     * levelDrawableIds always refers to level i+1.
     */
    public int levelButtonIds[] = {

            R.id.page1_row1_1, R.id.page1_row1_2, R.id.page1_row1_3, R.id.page1_row1_4,
            R.id.page1_row2_1, R.id.page1_row2_2, R.id.page1_row2_3, R.id.page1_row2_4,
            R.id.page1_row3_1, R.id.page1_row3_2, R.id.page1_row3_3, R.id.page1_row3_4,
            R.id.page1_row4_1, R.id.page1_row4_2, R.id.page1_row4_3, R.id.page1_row4_4,
            R.id.page1_row5_1, R.id.page1_row5_2, R.id.page1_row5_3, R.id.page1_row5_4
    };
    
    /**
     * Star-image views, in the same order as levelButtonIds.
     */
    public int starViewIds[] = {
            R.id.page1_row1_1_stars, R.id.page1_row1_2_stars, R.id.page1_row1_3_stars, R.id.page1_row1_4_stars,
            R.id.page1_row2_1_stars, R.id.page1_row2_2_stars, R.id.page1_row2_3_stars, R.id.page1_row2_4_stars,
            R.id.page1_row3_1_stars, R.id.page1_row3_2_stars, R.id.page1_row3_3_stars, R.id.page1_row3_4_stars,
            R.id.page1_row4_1_stars, R.id.page1_row4_2_stars, R.id.page1_row4_3_stars, R.id.page1_row4_4_stars,
            R.id.page1_row5_1_stars, R.id.page1_row5_2_stars, R.id.page1_row5_3_stars, R.id.page1_row5_4_stars
    };
    
    /**
     * Level pictures for levels 1 to 20, in grid order.
     */
    public int levelDrawableIds[] = {
            R.drawable.level_1, R.drawable.level_2, R.drawable.level_3, R.drawable.level_4,
            R.drawable.level_5, R.drawable.level_6, R.drawable.level_7, R.drawable.level_8,
            R.drawable.level_9, R.drawable.level_10, R.drawable.level_11, R.drawable.level_12,
            R.drawable.level_13, R.drawable.level_14, R.drawable.level_15, R.drawable.level_16,
            R.drawable.level_17, R.drawable.level_18, R.drawable.level_19, R.drawable.level_20
    };
}
