/*
 * Fills in the second page of the level-select grid, levels 21 to 40, when the page is attached to
 * a window. Each level button gets its picture, a star or lock image from saved preferences, and
 * paired touch listeners, with preference keys offset by 20 from the first page. The star counts
 * of levels 1 to 20 are summed: below 40 a locked-page panel with localized title and description
 * stays visible and clickable, and at 40 or more it is hidden. Only when the page is open and the
 * highest unlocked level is on it does the one-shot unlock overlay animation or the plain pulse
 * run.
 */
package us.teltera.selectlevel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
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
import app.locale.LocalizedResources;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

public class SelectLevelPage2 extends SelectLevel {
    public SelectLevelPage2(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Kept for the AnimationUtils.loadAnimation calls made later in onAttachedToWindow and in
        // its callbacks.
        this.context = context;
    }
    /**
     * Cached sum of stars over levels 1 to 20. It is only computed while it is still zero, so a
     * sum from an earlier attach is reused as it is.
     */
    public int totalStars = 0;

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

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = LocalizedResources.get(this.context);

        this.unlockedLevelImage = findViewById(R.id.unlocked_level_image_2);
        TextView titleView = findViewById(R.id.page_locked_title);
        TextView descView = findViewById(R.id.page_locked_desc);
        // The panel text is set on every attach, even when the panel ends up hidden.
        titleView.setText(resources.getString(R.string.level_locked_collect));
        descView.setText(resources.getString(R.string.collect_40_stars));
        
		for(int i = 0; i < levelButtonIds.length; i++) {
            // The level number is the index plus 21, e.g. i = 0 gives level 21 and i = 19 gives
            // level 40, with keys such as level21Unlocked.
            final int c = i + 21;
            ((ImageView)findViewById(levelButtonIds[i])).setImageResource(levelDrawableIds[i]);
            
            // A locked level shows the lock whatever star count is stored; for an unlocked level a
            // count outside 1 to 3 shows the empty-star image.
            if (SelectLevelActivity.prefs.getBoolean("level"+c+"Unlocked", false)) {
                if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 1) {
                    ((ImageView)findViewById(starViewIds[i])).setImageResource(R.drawable.level_1_star);
                } else if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 2) {
                    ((ImageView)findViewById(starViewIds[i])).setImageResource(R.drawable.level_2_stars);
                } else if (SelectLevelActivity.prefs.getInt("level"+c+"Stars", 0) == 3) {
                    ((ImageView)findViewById(starViewIds[i])).setImageResource(R.drawable.level_3_stars);
                } else {
                    ((ImageView)findViewById(starViewIds[i])).setImageResource(R.drawable.level_empty_star);
                }
            } else {
                ((ImageView)findViewById(starViewIds[i])).setImageResource(R.drawable.locked_level_lock);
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
		
		// Each level adds 0 to 3 stars from its levelNStars key, so 20 levels give at most 60. For
		// example, two stars on each of the 20 levels makes exactly 40 and opens the page. If no
		// level has stars the sum stays 0 and is recomputed on the next attach.
		if(totalStars == 0) {
			for(int i = 1; i < 21; i++) {
				totalStars += SelectLevelActivity.prefs.getInt("level"+i+"Stars", 0);
			}
		}

		LinearLayout pageLocked = findViewById(R.id.page_2_locked);
		
		// At 40 stars or more the panel is taken out of the layout and stops taking clicks; below
		// that it stays clickable, so it consumes touches that land on it.
		if(totalStars >= 40) {
			pageLocked.setClickable(false);
            pageLocked.setVisibility(GONE);
		} else {
			pageLocked.setClickable(true);
		}
        int highestLevel = SelectLevelActivity.getHighestUnlockedLevel();
        // The array index is the level minus 21, e.g. level 25 gives index 4; it is only used
        // inside the range check below.
        final int animLevelPosition = highestLevel - 21;
        // The animation only runs for a highest level from 21 to 40, and only once the page is
        // open; while the page is locked the unlock flag is left set.
        if (highestLevel <= 40 && highestLevel > 20 && totalStars >= 40) {
            // The flag is one-shot: it is cleared as soon as it reads true, so the unlock
            // animation plays once.
            if (SelectLevelActivity.prefs.getBoolean(
                    "levelUnlockedAnimation", false)) {
                SoundPoolPlayer.playUnlock();

                Shortcuts.putBoolean(SelectLevelActivity.prefs, "levelUnlockedAnimation", false);
                this.unlockedLevelImage.setVisibility(View.VISIBLE) ;

                final ImageView levelView = ((ImageView) findViewById(levelButtonIds[animLevelPosition]));

                final ScrollView scrollView = findViewById(R.id.scrollview_page_2);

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

                        // The button's drawing rect is converted from its own coordinates into
                        // this page's scroll view coordinates before the overlay is moved there.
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
                        // button starts pulsing, the same end state as the branch without the
                        // flag.
                        unlockedLevelImage.setVisibility(View.INVISIBLE);
                        ((ImageView) findViewById(levelButtonIds[animLevelPosition])).startAnimation(
                                AnimationUtils.loadAnimation(context, R.anim.pulse));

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
	 * levelDrawableIds always refers to level i+21.
	 */
	public int levelButtonIds[] = {
		
		R.id.page2_row1_1, R.id.page2_row1_2, R.id.page2_row1_3, R.id.page2_row1_4, 
		R.id.page2_row2_1, R.id.page2_row2_2, R.id.page2_row2_3, R.id.page2_row2_4,
		R.id.page2_row3_1, R.id.page2_row3_2, R.id.page2_row3_3, R.id.page2_row3_4,
		R.id.page2_row4_1, R.id.page2_row4_2, R.id.page2_row4_3, R.id.page2_row4_4,
		R.id.page2_row5_1, R.id.page2_row5_2, R.id.page2_row5_3, R.id.page2_row5_4	
	};
	
	/**
	 * Star-image views, in the same order as levelButtonIds.
	 */
	public int starViewIds[] = {
			R.id.page2_row1_1_stars, R.id.page2_row1_2_stars, R.id.page2_row1_3_stars, R.id.page2_row1_4_stars, 
			R.id.page2_row2_1_stars, R.id.page2_row2_2_stars, R.id.page2_row2_3_stars, R.id.page2_row2_4_stars, 
			R.id.page2_row3_1_stars, R.id.page2_row3_2_stars, R.id.page2_row3_3_stars, R.id.page2_row3_4_stars, 
			R.id.page2_row4_1_stars, R.id.page2_row4_2_stars, R.id.page2_row4_3_stars, R.id.page2_row4_4_stars, 
			R.id.page2_row5_1_stars, R.id.page2_row5_2_stars, R.id.page2_row5_3_stars, R.id.page2_row5_4_stars		
	};
	
	/**
	 * Level pictures for levels 21 to 40, in grid order.
	 */
	public int levelDrawableIds[] = {
		
			R.drawable.level_21, R.drawable.level_22, R.drawable.level_23, R.drawable.level_24, 
			R.drawable.level_25, R.drawable.level_26, R.drawable.level_27, R.drawable.level_28, 
			R.drawable.level_29, R.drawable.level_30, R.drawable.level_31, R.drawable.level_32, 
			R.drawable.level_33, R.drawable.level_34, R.drawable.level_35, R.drawable.level_36, 
			R.drawable.level_37, R.drawable.level_38, R.drawable.level_39, R.drawable.level_40
	};
}
