/*
 * Handles two clicks, chosen by action: 0 on the config screen toggles Google sign-in, and any
 * other value on the splash screen closes the daily word dialog. Sign-in needs a network. A
 * signed-out user gets the sign-in client's intent, started for a result with request code 9001.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class SignInOrDailyWordCloseClickListener implements View.OnClickListener {

    public final int action;
    public final Object activity;

    public SignInOrDailyWordCloseClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // When offline, neither sign-in nor sign-out starts; only the no_internet toast
                // appears.
                if (!SplashActivity.isNetworkAvailable(configActivity)) {
                    Toast.makeText(configActivity, configActivity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else if (configActivity.isSignedIn()) {
                    // A signed-in user is signed out, and GoogleSignOutCallback handles
                    // completion.
                    configActivity.signInClient.signOut().addOnCompleteListener(configActivity, new GoogleSignOutCallback(configActivity));
                } else {
                    // The result comes back to configActivity's activity-result handling under
                    // request code 9001.
                    configActivity.startActivityForResult(configActivity.signInClient.getSignInIntent(), 9001);
                }
                break;

            default:
                SplashActivity splashActivity = (SplashActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // This is the same guarded close as the default branch of
                // PrivacyOrDailyWordCloseClickListener. It keeps dailyWordDialogShown in step with
                // the dialog.
                if (splashActivity.dailyWordDialogShown) {
                    splashActivity.animateDialog(splashActivity.dailyWordDialogBg, splashActivity.dailyWordDialogContainer, false);
                    splashActivity.dailyWordDialogShown = false;
                }
                break;
        }
    }
}
