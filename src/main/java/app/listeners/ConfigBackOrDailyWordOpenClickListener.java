/*
 * One click handler for two screens, chosen by the action code: 0 closes the settings screen with
 * a success result and a slide transition, any other value opens the splash screen's daily-word
 * dialog. The stored activity is cast at click time, so action and activity must agree.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class ConfigBackOrDailyWordOpenClickListener implements View.OnClickListener {

    /**
     * Action 0 expects a ConfigActivity and any other value a SplashActivity; a mismatch throws
     * ClassCastException on click.
     */
    public final int action;
    public final Object activity;

    public ConfigBackOrDailyWordOpenClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // -1 is Activity.RESULT_OK; it is set before finish so the caller receives it.
                configActivity.setResult(-1, null);
                configActivity.finish();
                configActivity.overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;
                
            default:
                SplashActivity splashActivity = (SplashActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The shown flag keeps repeated taps from replaying the open animation.
                if (!splashActivity.dailyWordDialogShown) {
                    splashActivity.animateDialog(splashActivity.dailyWordDialogBg, splashActivity.dailyWordDialogContainer, true);
                    splashActivity.dailyWordDialogShown = true;
                }
                break;
        }
    }
}
