package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.SplashActivity;

/**
 * Closes a dialog. Mode 0 closes the language dialog in ConfigActivity, and any other mode closes
 * the purchase dialog in SplashActivity.
 */
public final class ToggleOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object activity;

    public ToggleOptionClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) activity;
                androidx.lifecycle.l_2.b();
                // The shown flag guards the close, so taps on an already closed dialog do nothing.
                if (configActivity.isLanguageDialogShown) {
                    configActivity.toggleDialog(configActivity.languageDialogBackground,
                            configActivity.languageDialogBox, false);
                    // The flag is cleared after the close, so the dialog can be opened again.
                    configActivity.isLanguageDialogShown = false;
                }
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) activity;
                androidx.lifecycle.l_2.b();
                if (splashActivity.isPurchaseDialogShown) {
                    splashActivity.toggleDialog(splashActivity.purchaseDialogBackground,
                            splashActivity.purchaseDialogBox, false);
                    // The flag is cleared, so the purchase dialog can open again.
                    splashActivity.isPurchaseDialogShown = false;
                }
        }
    }
}
