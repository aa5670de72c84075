/*
 * On a tap, plays the click sound and shows another app's store listing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public class OpenHangmanClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public OpenHangmanClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        try {
            // The market scheme is tried first and needs an installed store app to handle it.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.example.hangman")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.hangman")));
        }
    }
}
