/*
 * Closes one of two confirmation dialogs, chosen by action: 0 hides the config screen's reset
 * dialog, and any other value hides the gameplay exit dialog. The stored activity must be the one
 * matching action or the cast fails. Both branches play the click sound, even when no dialog is
 * showing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;

public final class ResetOrExitDialogCloseClickListener implements View.OnClickListener {

    public final int action;
    public final Object activity;

    public ResetOrExitDialogCloseClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {    
        switch(action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // Acting only while resetDialogOpen is true keeps repeated taps from re-running
                // the hide animation. Clearing the flag afterwards records that the dialog is
                // closed.
                if (configActivity.resetDialogOpen) {
                    configActivity.animateDialog(configActivity.resetDialogBg, configActivity.resetDialogContainer, false);
                    configActivity.resetDialogOpen = false;
                }
                break;

            default:
                GamePlayActivity gamePlayActivity = (GamePlayActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // toggleExitDialog is called only while isExitDialogShown is true, so this branch
                // never acts on a hidden dialog.
                if (gamePlayActivity.isExitDialogShown) {
                    gamePlayActivity.toggleExitDialog();
                }
                break;
        }   
    }
}
