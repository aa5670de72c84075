/*
 * Click handler for the splash screen with two actions. Action 0 plays the click and either shows
 * the interstitial ad or, when ads are off or not loaded, opens the level picker with a slide. Any
 * other action refreshes the certificate and animates its dialog unless certificateShown is
 * already set.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class SplashButtonListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public SplashButtonListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SplashActivity activity = this.activity;
                Objects.requireNonNull(activity);
                SoundPoolPlayer.playClick();
                // The ad path is taken only when ads are on and adLoaded is set. If the ad object
                // is still null, it only logs, and the click neither shows an ad nor opens the
                // level picker.
                if (!activity.preferences.getBoolean("adsIsOff", false) && activity.adLoaded) {
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    return;
                }
                Intent intent = new Intent(activity, SelectLevelActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                return;
            default:
                SplashActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                SoundPoolPlayer.playClick();
                // updateCertificate runs on every click, even when the dialog is already open;
                // only the animation is guarded by certificateShown, which is set after the first
                // one.
                activity2.updateCertificate();
                if (activity2.certificateShown) {
                    return;
                }
                activity2.animateDialog(activity2.certificateDialogBg, activity2.certificateDialogContainer, true);
                activity2.certificateShown = true;
                return;
        }
    }
}
