/*
 * Dismisses a confirmation dialog chosen by mode, in the same way as
 * ResetOrExitDialogCloseClickListener: 0 hides the config screen's reset dialog, and any other
 * value hides the gameplay exit dialog. Each branch plays the click sound, then acts only if its
 * dialog's flag says it is showing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;

public final class ResetOrExitDialogDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final Object activity;

    public ResetOrExitDialogDismissClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                if (configActivity.resetDialogOpen) {
                    // The hide animation runs before resetDialogOpen is cleared, so the flag stays
                    // true until the call returns.
                    configActivity.animateDialog(configActivity.resetDialogBg,
                            configActivity.resetDialogContainer, false);
                    configActivity.resetDialogOpen = false;
                }
                break;
            default:
                GamePlayActivity gamePlayActivity = (GamePlayActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // A hidden exit dialog is left alone, so toggleExitDialog cannot be reached from
                // this branch while the dialog is closed.
                if (gamePlayActivity.isExitDialogShown) {
                    gamePlayActivity.toggleExitDialog();
                }
        }
    }
}
