package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import utils.SettingsUtils;

/**
 * Mode 0 toggles sound. Every other mode opens the reset dialog.
 */
public final class ConfigOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ConfigActivity activity;

    public ConfigOptionClickListener(ConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                androidx.lifecycle.l_2.b();
                // The stored value is inverted, then written back and shown, so the stored setting
                // and the checkbox always match.
                boolean soundOn = !SettingsUtils.getBoolean(activity, "cb_sound_onoff");
                SettingsUtils.setBoolean(activity, "cb_sound_onoff", soundOn);
                activity.setSoundChecked(soundOn, true);
                break;
            default:
                androidx.lifecycle.l_2.b();
                // The flag stops a second tap from opening the dialog again while it is already
                // showing.
                if (!activity.isResetDialogShown) {
                    activity.toggleDialog(activity.resetDialogBackground, activity.resetDialogBox, true);
                    activity.isResetDialogShown = true;
                }
        }
    }
}
