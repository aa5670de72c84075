/*
 * Handles a tap on the first rating star: plays the click sound, fills the first star, empties the
 * other four and saves 1 under selected_stars in the activity's preferences.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class OneStarClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final ImageView star1, star2, star3, star4, star5;

    public OneStarClickListener(final SplashActivity activity, final ImageView star1, final ImageView star2, final ImageView star3, final ImageView star4, final ImageView star5) {
        this.activity = activity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    /*
     * @see android.view.View$OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        star1.setImageResource(R.drawable.rate_us_star);
        // The other four are set empty explicitly so a higher rating shown earlier is cleared.
        star2.setImageResource(R.drawable.rate_us_empty_star);
        star3.setImageResource(R.drawable.rate_us_empty_star);
        star4.setImageResource(R.drawable.rate_us_empty_star);
        star5.setImageResource(R.drawable.rate_us_empty_star);
        // The same key the other star listeners write, so the star tapped last decides the stored
        // rating.
        activity.preferences.edit().putInt("selected_stars", 1).apply();
    }
}
