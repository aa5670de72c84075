/*
 * Plays the shared click sound and then opens a store listing when a view on the splash screen is
 * clicked.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public class MarketLinkClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public MarketLinkClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        us.teltera.trueorfalse.SoundPoolPlayer.playClick();

        try {
            // The market scheme is tried first so that a store app can handle it. If no activity
            // resolves it, the ActivityNotFoundException leads to the web form of the same
            // listing. That fallback call is not wrapped, so an exception there reaches the
            // caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=us.teltera.bibletrivia")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=us.teltera.bibletrivia")));
        }
    }
}
