/*
 * Close handler for two dialogs chosen by mode: 0 closes the settings language dialog, any other
 * value closes the splash purchase dialog. Both branches play the click sound, then animate and
 * clear the open flag only when it is set, so a tap on a closed dialog changes nothing visible.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class LanguageOrPurchaseDialogCloseClickListener implements View.OnClickListener {

    /**
     * Mode 0 needs a ConfigActivity and any other value a SplashActivity; otherwise the cast
     * throws ClassCastException on click.
     */
    public final int mode;
    public final Object activity;

    public LanguageOrPurchaseDialogCloseClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                if (configActivity.languageDialogOpen) {
                    configActivity.animateDialog(configActivity.languageDialogBg,
                            configActivity.languageDialogContainer, false);
                    configActivity.languageDialogOpen = false;
                }
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                if (splashActivity.purchaseDialogShown) {
                    splashActivity.animateDialog(splashActivity.purchaseDialogBg,
                            splashActivity.purchaseDialogContainer, false);
                    splashActivity.purchaseDialogShown = false;
                }
        }
    }
}
