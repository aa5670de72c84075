/*
 * Responds to the level ViewPager's page selection by showing the level's localized name in a
 * label and hiding the arrow icon that points past either end. Only onPageSelected does work; the
 * scroll callbacks are empty. Names come from activity.resources, so that field must be set before
 * the first selection.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

public class SelectLevelPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SelectLevelActivity activity;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView levelLabel;

    public SelectLevelPageChangeListener(SelectLevelActivity activity, ImageView leftIcon, ImageView rightIcon, TextView levelLabel) {
        this.activity = activity;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.levelLabel = levelLabel;
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 to 3 takes the last branch, so position 4, or anything beyond
        // it, shows the special level and hides the right icon.
        String levelName = "";

        // Handle the change in position
        if (position == 0) {
            levelName = activity.resources.getString(R.string.easy);
            // Position 0 is the first page, so the left icon hides and the right one stays.
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            levelName = activity.resources.getString(R.string.medium);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            levelName = activity.resources.getString(R.string.hard);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            levelName = activity.resources.getString(R.string.expert);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            levelName = activity.resources.getString(R.string.special);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
        }

        // Set the label
        levelLabel.setText(levelName);

        // Fade the level label in
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in);
        // The fade restarts on each selection, so every new name fades in again.
        levelLabel.startAnimation(fadeInAnimation);
        fadeInAnimation.setFillAfter(true);
    }

    /**
     * Scroll progress is ignored; only the selected page drives the label and icons.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unimplemented
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // Unimplemented
    }
}
