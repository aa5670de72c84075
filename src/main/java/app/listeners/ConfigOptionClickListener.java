/*
 * Click handler for the settings screen, with mode choosing the action: mode 0 flips the stored
 * sound setting and tells the activity to refresh its display, and any other mode opens the reset
 * dialog.
 */
package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.utils.Utils;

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
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The stored value is read and inverted, so each tap toggles it.
                boolean soundOn = !Utils.loadBooleanValue(activity, "cb_sound_onoff");
                Utils.saveBooleanValue(activity, "cb_sound_onoff", soundOn);
                activity.updateSoundState(soundOn, true);
                break;
            default:
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The open flag keeps repeated taps from animating the dialog in again while it is
                // already showing.
                if (!activity.resetDialogOpen) {
                    activity.animateDialog(activity.resetDialogBg, activity.resetDialogContainer, true);
                    activity.resetDialogOpen = true;
                }
        }
    }
}
