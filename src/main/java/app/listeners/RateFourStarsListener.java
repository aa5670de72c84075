/*
 * Selects a four-star rating on the splash screen's rating dialog. After a click sound it fills
 * stars one to four, empties the fifth and stores 4 under selected_stars in the activity's
 * preferences.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class RateFourStarsListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public RateFourStarsListener(SplashActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        star1.setImageResource(R.drawable.rate_us_star);
        star2.setImageResource(R.drawable.rate_us_star);
        star3.setImageResource(R.drawable.rate_us_star);
        star4.setImageResource(R.drawable.rate_us_star);
        star5.setImageResource(R.drawable.rate_us_empty_star);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read sees 4 even before the write ends.
        activity.preferences.edit().putInt("selected_stars", 4).apply();
    }
}
