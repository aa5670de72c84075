/*
 * Splash-screen handler for the remove-ads flow, by action: 0 starts billing setup only when a
 * network is available, otherwise shows a toast; any other value opens the purchase dialog, first
 * changing its text and hiding the buy button when the "adsIsOff" preference is set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class DisableAdsPurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public DisableAdsPurchaseClickListener(SplashActivity splashActivity, int action) {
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
                // Checked before billing so an offline tap gets an immediate message instead of
                // starting setup.
                if (!SplashActivity.isNetworkAvailable(activity.context)) {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    activity.startBillingSetup();
                    return;
                }
            default:
                SplashActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                SoundPoolPlayer.playClick();
                // Runs even while the dialog is already shown, so the text is updated on every
                // tap; a missing key counts as false.
                if (activity2.preferences.getBoolean("adsIsOff", false)) {
                    activity2.purchaseDialogDesc.setText(activity2.resources.getString(R.string.ads_disabled_desc));
                    activity2.purchaseButton.setVisibility(View.INVISIBLE);
                }
                // The shown flag stops a second tap from replaying the open animation.
                if (activity2.purchaseDialogShown) {
                    return;
                }
                activity2.animateDialog(activity2.purchaseDialogBg, activity2.purchaseDialogContainer, true);
                activity2.purchaseDialogShown = true;
                return;
        }
    }
}
