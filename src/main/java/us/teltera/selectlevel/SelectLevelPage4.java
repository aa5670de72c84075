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
 * Page 4 displays levels 61 - 80. It is unlocked when the user has a total of 120 stars between
 * the first three select level pages.
 */

public class SelectLevelPage4 extends SelectLevel
{
    public int totalStars = 0;
    public int[] levelButtonIds =
            {
                    R.id.page4_row1_1, R.id.page4_row1_2, R.id.page4_row1_3, R.id.page4_row1_4,
                    R.id.page4_row2_1, R.id.page4_row2_2, R.id.page4_row2_3, R.id.page4_row2_4,
                    R.id.page4_row3_1, R.id.page4_row3_2, R.id.page4_row3_3, R.id.page4_row3_4,
                    R.id.page4_row4_1, R.id.page4_row4_2, R.id.page4_row4_3, R.id.page4_row4_4,
                    R.id.page4_row5_1, R.id.page4_row5_2, R.id.page4_row5_3, R.id.page4_row5_4,
            };
    public int[] levelStarImageIds =
            {
                    R.id.page4_row1_1_stars, R.id.page4_row1_2_stars, R.id.page4_row1_3_stars, R.id.page4_row1_4_stars,
                    R.id.page4_row2_1_stars, R.id.page4_row2_2_stars, R.id.page4_row2_3_stars, R.id.page4_row2_4_stars,
                    R.id.page4_row3_1_stars, R.id.page4_row3_2_stars, R.id.page4_row3_3_stars, R.id.page4_row3_4_stars,
                    R.id.page4_row4_1_stars, R.id.page4_row4_2_stars, R.id.page4_row4_3_stars, R.id.page4_row4_4_stars,
                    R.id.page4_row5_1_stars, R.id.page4_row5_2_stars, R.id.page4_row5_3_stars, R.id.page4_row5_4_stars,
            };
    public int[] levelImageIds =
            {
                    R.drawable.level_61, R.drawable.level_62, R.drawable.level_63, R.drawable.level_64,
                    R.drawable.level_65, R.drawable.level_66, R.drawable.level_67, R.drawable.level_68,
                    R.drawable.level_69, R.drawable.level_70, R.drawable.level_71, R.drawable.level_72,
                    R.drawable.level_73, R.drawable.level_74, R.drawable.level_75, R.drawable.level_76,
                    R.drawable.level_77, R.drawable.level_78, R.drawable.level_79, R.drawable.level_80,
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

        unlockedLevelImage = (ImageView) findViewById(R.id.unlocked_level_image_4);
        TextView lockedTitle = (TextView) findViewById(R.id.page_locked_title);
        TextView lockedDesc = (TextView) findViewById(R.id.page_locked_desc);

        lockedTitle.setText(res.getString(R.string.level_locked_collect));
        lockedDesc.setText(res.getString(R.string.collect_120_stars));

        // Iterate through all level buttons to set images and determine unlocked status
        for(int i = 0; i < levelButtonIds.length; i++)
        {
            // Slot i maps to level i + 61, so slot 0 is level 61 and slot 19 is level 80; the
            // three id arrays must keep the same order.
            final int level = i + 61;
            final ImageView levelButton = (ImageView) findViewById(levelButtonIds[i]);
            levelButton.setImageResource(levelImageIds[i]);

            final ImageView levelStarImage;

            // Show locked/unlocked status
            if(SelectLevelActivity.prefs.getBoolean("level" + level + "Unlocked", false))
            {
                // Stored star counts other than 1, 2 or 3, including a missing key read as 0, show
                // the empty-star image.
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
                // A level with no "Unlocked" key is treated as locked because the default is
                // false.
                levelStarImage = (ImageView) findViewById(levelStarImageIds[i]);
                levelStarImage.setImageResource(R.drawable.locked_level_lock);
            }

            // Listeners
            findViewById(levelButtonIds[i]).setOnTouchListener(new LevelTouchListener(this, levelButtonIds[i], levelStarImageIds[i]));
            // Each view gets a listener with itself first and its partner second, tying the button
            // and star image of one level together.
            findViewById(levelStarImageIds[i]).setOnTouchListener(new LevelTouchListener(this, levelStarImageIds[i], levelButtonIds[i]));
        }

        // Get the total number of stars collected across the levels of the previous pages
        if(totalStars == 0)
        {
            // Sums levels 1 to 60, the three earlier pages, for a possible maximum of 180 stars at
            // three per level.
            for(int i = 1; i < 61; i ++)
            {
                totalStars += SelectLevelActivity.prefs.getInt("level" + i + "Stars", 0);
            }
        }

        // Hide the locked panel if user has enough stars, or show it if not.
        LinearLayout lockedPanel = (LinearLayout) findViewById(R.id.page_4_locked);
        // 120 is the unlock threshold and must match the collect_120_stars text on the locked
        // panel.
        if(totalStars >= 120)
        { // User has at least 120 stars so they can access the page
            lockedPanel.setClickable(false);
            lockedPanel.setVisibility(View.GONE);
        }
        else
        { // User does not have enough stars yet
            // Keeping the panel clickable lets it take touches meant for the level buttons beneath
            // it.
            lockedPanel.setClickable(true);
        }

        // Play an animation on the page that contains the next level unlocked.
        final int level = SelectLevelActivity.getHighestUnlockedLevel();
        // Index into levelButtonIds; valid only for level 61 to 80, e.g. level 65 gives slot 4.
        final int pulseLevel = level - 61;
        // Without these bounds pulseLevel would fall outside 0 to 19, and without the star check
        // the animation would run behind the locked panel.
        if(level <= 80 && level > 60 && totalStars >= 120)
        { // The highest unlocked level is on this accessible page, so play animation

            if(SelectLevelActivity.prefs.getBoolean("levelUnlockedAnimation", false))
            { // User just completed a level which unlocked a new level

            	SoundPoolPlayer.playUnlock();

                // Set the preference to false to prevent animation from playing again
				Shortcuts.putBoolean(SelectLevelActivity.prefs, "levelUnlockedAnimation", false);

                unlockedLevelImage.setVisibility(View.VISIBLE);
                final ImageView unlockTarget = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview_page_4);

                // Measurements are taken before the first draw, since the button has no size yet
                // when the page is attached.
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
                        // Maps the button's local rect into scroll view coordinates, which the
                        // overlay's setX and setY use.
                        scrollView.offsetDescendantRectToMyCoords(unlockTarget, t);
                        final int top = t.top;
                        final int left = t.left;

                        unlockedLevelImage.setX(left);
                        unlockedLevelImage.setY(top);

                        // One-shot: the listener removes itself so the overlay is not repositioned
                        // on every frame.
                        unlockTarget.getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }
                });

                // Play a random unlock animation (left or right)
                Random r = new Random();
                // Picks 0 or 1 to choose the left or right unlock animation.
                int random = r.nextInt(2);

                final Animation unlockAnim = AnimationUtils.loadAnimation(context, unlockAnimations[random]);
                Animation.AnimationListener listener = new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        // Overlay is hidden first, then the button pulses, so the two animations
                        // run one after the other.
                        unlockedLevelImage.setVisibility(View.INVISIBLE);
                        ImageView pulseLevelButton = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                        pulseLevelButton.startAnimation(AnimationUtils.loadAnimation(
								context, R.anim.pulse));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                };
                unlockedLevelImage.startAnimation(unlockAnim);
                unlockAnim.setAnimationListener(listener);
            }
            else
            { // User is just entering page, so pulse the level button of the newly unlocked level
                // Entering the page without a fresh unlock only pulses the newest unlocked level,
                // with no overlay.
                ImageView pulseLevelButton = (ImageView) findViewById(levelButtonIds[pulseLevel]);
                pulseLevelButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
            }
        }
    }

    public SelectLevelPage4(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // context is kept on the instance because onAttachedToWindow and the animation listeners
        // load resources from it.
        this.context = context;
    }
}
