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

/**
 * Page 3 displays levels 41 - 60. It is unlocked when the user has a total of 80 stars between
 * the first two select level pages.
 */

public class SelectLevelPage3 extends SelectLevel
{
	public int totalStars = 0;
	public int[] levelButtonIds =
			{
					R.id.page3_row1_1, R.id.page3_row1_2, R.id.page3_row1_3, R.id.page3_row1_4,
					R.id.page3_row2_1, R.id.page3_row2_2, R.id.page3_row2_3, R.id.page3_row2_4,
					R.id.page3_row3_1, R.id.page3_row3_2, R.id.page3_row3_3, R.id.page3_row3_4,
					R.id.page3_row4_1, R.id.page3_row4_2, R.id.page3_row4_3, R.id.page3_row4_4,
					R.id.page3_row5_1, R.id.page3_row5_2, R.id.page3_row5_3, R.id.page3_row5_4,
			};
	public int[] levelStarImageIds =
			{
					R.id.page3_row1_1_stars, R.id.page3_row1_2_stars, R.id.page3_row1_3_stars, R.id.page3_row1_4_stars,
					R.id.page3_row2_1_stars, R.id.page3_row2_2_stars, R.id.page3_row2_3_stars, R.id.page3_row2_4_stars,
					R.id.page3_row3_1_stars, R.id.page3_row3_2_stars, R.id.page3_row3_3_stars, R.id.page3_row3_4_stars,
					R.id.page3_row4_1_stars, R.id.page3_row4_2_stars, R.id.page3_row4_3_stars, R.id.page3_row4_4_stars,
					R.id.page3_row5_1_stars, R.id.page3_row5_2_stars, R.id.page3_row5_3_stars, R.id.page3_row5_4_stars,
			};
	public int[] levelImageIds =
			{
					R.drawable.level_41, R.drawable.level_42, R.drawable.level_43, R.drawable.level_44,
					R.drawable.level_45, R.drawable.level_46, R.drawable.level_47, R.drawable.level_48,
					R.drawable.level_49, R.drawable.level_50, R.drawable.level_51, R.drawable.level_52,
					R.drawable.level_53, R.drawable.level_54, R.drawable.level_55, R.drawable.level_56,
					R.drawable.level_57, R.drawable.level_58, R.drawable.level_59, R.drawable.level_60,
			};
	public final int[] unlockAnimations =
			{
					R.anim.unlock_level_left, R.anim.unlock_level_right
			};
	public ImageView unlockedLevelImage;
	public int measuredWidth = 0;
	public int measuredHeight = 0;

	/**
	 * When the page is attached to the window, set appropriate text, images, and listeners.
	 */
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		Resources res = LocalizedResources.get(context);

		unlockedLevelImage = (ImageView) findViewById(R.id.unlocked_level_image_3);
		TextView lockedTitle = (TextView) findViewById(R.id.page_locked_title);
		TextView lockedDesc = (TextView) findViewById(R.id.page_locked_desc);

		lockedTitle.setText(res.getString(R.string.level_locked_collect));
		lockedDesc.setText(res.getString(R.string.collect_80_stars));

		// Iterate through all level buttons to set images and determine unlocked status
		for(int i = 0; i < levelButtonIds.length; i++)
		{
			// Slot i maps to level i + 41, so slot 0 is level 41 and slot 19 is level 60; the
			// three id arrays must stay in the same order for this to hold.
			final int level = i + 41;

			final ImageView levelButton = (ImageView) findViewById(levelButtonIds[i]);
			levelButton.setImageResource(levelImageIds[i]);

			final ImageView levelStarImage;

			// Show locked/unlocked status
			if(SelectLevelActivity.prefs.getBoolean("level" + level + "Unlocked", false))
			{
				// Any stored star count other than 1, 2 or 3 (including a missing key, read as 0)
				// falls through to the empty-star image.
				if(SelectLevelActivity.prefs.getInt("level" + level + "Stars", 0) == 1)
				{ // Level is unlocked and has 1 star
					levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
					levelStarImage.setImageResource(R.drawable.level_1_star);
				}
				else if(SelectLevelActivity.prefs.getInt("level" + level + "Stars", 0) == 2)
				{ // Level is unlocked and has 2 stars
					levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
					levelStarImage.setImageResource(R.drawable.level_2_stars);
				}
				else if(SelectLevelActivity.prefs.getInt("level" + level + "Stars", 0) == 3)
				{ // Level is unlocked and has 3 stars
					levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
					levelStarImage.setImageResource(R.drawable.level_3_stars);
				}
				else
				{ // Level is unlocked and has 0 stars
					levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
					levelStarImage.setImageResource(R.drawable.level_empty_star);
				}
			}
			else
			{ // Level is locked
				// A level with no "Unlocked" key counts as locked, since the default is false.
				levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
				levelStarImage.setImageResource(R.drawable.locked_level_lock);
			}

			// Listeners
            findViewById(levelButtonIds[i]).setOnTouchListener(new LevelTouchListener(this, levelButtonIds[i], levelStarImageIds[i]));
            // Button and star image each get a listener naming itself first and its partner
            // second, so touching either one can act on both views of the same level.
            findViewById(levelStarImageIds[i]).setOnTouchListener(new LevelTouchListener(this, levelStarImageIds[i], levelButtonIds[i]));
		}

		// Get the total number of stars collected across the levels of the previous pages
		if(totalStars == 0)
		{
			// Sums levels 1 to 40, the two earlier pages; levels on this page never count toward
			// unlocking it.
			for(int i = 1; i < 41; i ++)
			{
				totalStars += SelectLevelActivity.prefs.getInt("level" + i + "Stars", 0);
			}
		}

		// Hide the locked panel if user has enough stars, or show it if not.
		LinearLayout lockedPanel = (LinearLayout) findViewById(R.id.page_3_locked);
		// 80 is the unlock threshold and must match the collect_80_stars text shown on the locked
		// panel.
		if(totalStars >= 80)
		{ // User has at least 80 stars so they can access the page
			lockedPanel.setClickable(false);
			lockedPanel.setVisibility(View.GONE);
		}
		else
		{ // User does not have enough stars yet
			// The panel stays visible and clickable so touches are taken by the panel instead of
			// the level buttons under it.
			lockedPanel.setClickable(true);
		}

		// Play an animation on the page that contains the next level unlocked.
		final int level = SelectLevelActivity.getHighestUnlockedLevel();
		// Index into levelButtonIds; only valid when level is 41 to 60, which the check below
		// ensures before it is used.
		int pulseLevel = level - 41;
        // Both bounds and the star threshold are needed: without them pulseLevel would index
        // outside the 20 slots, or an animation would play behind the locked panel.
        if(level <= 60 && level > 40 && totalStars >= 80)
        { // The highest unlocked level is on this accessible page, so play animation

            if(SelectLevelActivity.prefs.getBoolean("levelUnlockedAnimation", false))
            { // User just completed a level which unlocked a new level

            	SoundPoolPlayer.playUnlock();

                // Set the preference to false to prevent animation from playing again
				Shortcuts.putBoolean(SelectLevelActivity.prefs, "levelUnlockedAnimation", false);

				// Show and position the animation image
                unlockedLevelImage.setVisibility(View.VISIBLE);
                final ImageView unlockTarget = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview_page_3);

                // Size and position are read in a pre-draw callback because the target has not
                // been measured yet while onAttachedToWindow runs.
                unlockTarget.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
				{
					@Override
					public boolean onPreDraw()
					{
						measuredHeight = unlockTarget.getMeasuredHeight();
						measuredWidth = unlockTarget.getMeasuredWidth();

						unlockedLevelImage.setImageResource(R.drawable.locked_level_lock);
						unlockedLevelImage.getLayoutParams().width = measuredWidth;
						unlockedLevelImage.getLayoutParams().height = measuredHeight;
						unlockedLevelImage.requestLayout();

						Rect t = new Rect();
						unlockTarget.getDrawingRect(t);
						// Converts the button rect into scroll view coordinates so the overlay
						// lands on the button even when it sits inside nested layouts.
						scrollView.offsetDescendantRectToMyCoords(unlockTarget, t);
						final int top = t.top;
						final int left = t.left;

						unlockedLevelImage.setX(left);
						unlockedLevelImage.setY(top);

						// Removed after the first pass so the overlay is positioned once rather
						// than on every frame.
						unlockTarget.getViewTreeObserver().removeOnPreDrawListener(this);

						return true;
					}
				});

                // Play a random unlock animation (left or right)
                Random r = new Random();
                // Yields 0 or 1, one index for each entry of unlockAnimations.
                int random = r.nextInt(2);

                final Animation unlockAnim = AnimationUtils.loadAnimation(context, unlockAnimations[random]);
                Animation.AnimationListener listener = new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        unlockedLevelImage.setVisibility(View.INVISIBLE);
                        // Pulse starts only after the lock overlay has finished, so the two
                        // animations never play together.
                        ImageView pulseLevelButton = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                        pulseLevelButton.startAnimation(AnimationUtils.loadAnimation(
								context, R.anim.pulse));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                };
                unlockedLevelImage.startAnimation(unlockAnim);
                // The listener is attached right after startAnimation; the animation runs on later
                // frames, so onAnimationEnd still fires.
                unlockAnim.setAnimationListener(listener);
            }
            else
            { // User is just entering page, so pulse the level button of the newly unlocked level
                ImageView pulseLevelButton = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                pulseLevelButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
            }
        }
	}

	public SelectLevelPage3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

}
