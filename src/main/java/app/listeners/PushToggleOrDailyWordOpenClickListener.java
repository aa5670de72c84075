/*
 * Handles two clicks, chosen by action: 0 on the config screen toggles push notifications, and any
 * other value on the splash screen opens the daily word dialog. The toggle keeps three things in
 * step: the stored pushOn setting, OneSignal's push state and the pushNotificationDot checkbox. It
 * runs only while a network is available. The open branch shares the dailyWordDialogShown flag
 * with the close listeners.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import com.onesignal.OneSignal;

import us.teltera.data.Settings;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class PushToggleOrDailyWordOpenClickListener implements View.OnClickListener {

    public final int action;
    public final Object activity;

    public PushToggleOrDailyWordOpenClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {       
        switch(action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // When offline, the setting, OneSignal and the checkbox all stay unchanged and
                // only a toast appears.
                if (SplashActivity.isNetworkAvailable(configActivity)) {
                    // Flip the stored push setting
                    boolean pushOn = !Settings.getBooleanValue(configActivity, "pushOn", true);
                    // pushOn defaults to true when nothing is stored. On a fresh install the first
                    // tap therefore reads true, saves false and disables push.
                    Settings.saveBooleanValue(configActivity, "pushOn", pushOn);
                    // The argument to OneSignal.disablePush is the inverse of pushOn: true when push
                    // notifications have just been turned off.
                    if (!pushOn) {
                        OneSignal.disablePush(true);
                    } else {
                        OneSignal.disablePush(false);
                    }
                    ((SmoothCheckBox) configActivity.findViewById(R.id.pushNotificationDot)).setChecked(pushOn, true);
                } else {
                    Toast.makeText(configActivity, configActivity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                SplashActivity splashActivity = (SplashActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // Opening only while the flag is false keeps the open animation from replaying on
                // a visible dialog. Setting the flag lets the close listeners act on the next tap.
                if (!splashActivity.dailyWordDialogShown) {
                    splashActivity.animateDialog(splashActivity.dailyWordDialogBg, splashActivity.dailyWordDialogContainer, true);
                    splashActivity.dailyWordDialogShown = true;
                }
                break;
        }
    }
}
