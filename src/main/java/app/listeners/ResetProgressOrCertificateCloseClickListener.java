/*
 * Handles two clicks, chosen by action. 0 confirms a progress reset on the config screen: it wipes
 * unlock and star data for levels 1 to 100, closes the reset dialog and shows a confirmation
 * toast. Any other value closes the certificate dialog on the splash screen.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class ResetProgressOrCertificateCloseClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public ResetProgressOrCertificateCloseClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) this.activity;
                // requireNonNull throws NullPointerException at once if the listener was built
                // with a null activity, before any preference is touched.
                Objects.requireNonNull(configActivity);
                SoundPoolPlayer.playClick();
                // i2 runs from 1 to 100 inclusive. For example, i2 = 7 writes level7Unlocked as
                // false and level7Stars as 0. Each key gets its own editor and apply call.
                for (int i2 = 1; i2 < 101; i2++) {
                    configActivity.preferences.edit().putBoolean("level" + i2 + "Unlocked", false).apply();
                    configActivity.preferences.edit().putInt("level" + i2 + "Stars", 0).apply();
                }
                // This must come after the loop, which locked level 1 along with all the others.
                // Afterwards level 1 is the one unlocked level of the 100.
                configActivity.preferences.edit().putBoolean("level1Unlocked", true).apply();
                if (configActivity.resetDialogOpen) {
                    configActivity.animateDialog(configActivity.resetDialogBg, configActivity.resetDialogContainer, false);
                    configActivity.resetDialogOpen = false;
                }
                // The toast is shown whether or not the dialog was open.
                Toast.makeText(configActivity, configActivity.resources.getString(R.string.reset_successful), Toast.LENGTH_LONG).show();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                Objects.requireNonNull(splashActivity);
                SoundPoolPlayer.playClick();
                // The early return when certificateShown is false keeps a stray tap from animating
                // a dialog that is already hidden.
                if (!splashActivity.certificateShown) {
                    return;
                }
                splashActivity.animateDialog(splashActivity.certificateDialogBg, splashActivity.certificateDialogContainer, false);
                splashActivity.certificateShown = false;
                return;
        }
    }
}
