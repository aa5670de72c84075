/*
 * Moves a ViewPager back one page per click, after playing the click sound, and updates the two
 * arrow icons to match the new page.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public final class PagerPreviousClickListener implements View.OnClickListener {

    public final ViewPager pager;
    public final ImageView prevArrow;
    public final ImageView nextArrow;

    public PagerPreviousClickListener(ViewPager pager, ImageView prevArrow, ImageView nextArrow) {
        this.pager = pager;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
    }
    
    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        // Going from page 1 to page 0 hides the previous arrow; every move ends by showing the
        // next arrow.
        if (pager.getCurrentItem() == 1) {
            pager.setCurrentItem(0, true);
            prevArrow.setVisibility(View.GONE);
        } else {
            if (pager.getCurrentItem() == 2) {
                pager.setCurrentItem(1, true);
            } else if (pager.getCurrentItem() == 3) {
                pager.setCurrentItem(2, true);
            } else {
                if (pager.getCurrentItem() != 4) {
                    // On page 0 or any item above 4, only the click sound plays and neither arrow
                    // changes.
                    return;
                }
                pager.setCurrentItem(3, true);
            }
            prevArrow.setVisibility(View.VISIBLE);
        }
        nextArrow.setVisibility(View.VISIBLE);
    }
}
