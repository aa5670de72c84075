/*
 * Moves a ViewPager forward one page per click, after playing the click sound, and updates the two
 * arrow icons to match the new page.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public final class PagerNextClickListener implements View.OnClickListener {

    public final ViewPager pager;
    public final ImageView prevArrow;
    public final ImageView nextArrow;

    public PagerNextClickListener(ViewPager pager, ImageView prevArrow, ImageView nextArrow) {
        this.pager = pager;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
    }
    
    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        // Pages 0, 1 and 2 each step to the next page and fall through to show both arrows.
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(1, true);
        } else if (pager.getCurrentItem() == 1) {
            pager.setCurrentItem(2, true);
        } else {
            if (pager.getCurrentItem() != 2) {
                if (pager.getCurrentItem() == 3) {
                    pager.setCurrentItem(4, true);
                    prevArrow.setVisibility(View.VISIBLE);
                    nextArrow.setVisibility(View.GONE);
                }
                // Only page 3 hides the next arrow, on landing at page 4; from page 4 or any other
                // item the click changes nothing.
                return;
            }
            pager.setCurrentItem(3, true);
        }
        prevArrow.setVisibility(View.VISIBLE);
        nextArrow.setVisibility(View.VISIBLE);
    }
}
