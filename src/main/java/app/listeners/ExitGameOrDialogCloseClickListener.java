/*
 * One click handler for three screens, chosen by action: 0 closes the settings language dialog, 1
 * leaves a game for level selection, any other value closes the level-unlock dialog. The stored
 * activity is cast to the screen type at click time, so each action needs the matching activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.SelectLevelActivity;

public final class ExitGameOrDialogCloseClickListener implements View.OnClickListener {

    public final int action;
    public final Object activity;

    public ExitGameOrDialogCloseClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                if (configActivity.languageDialogOpen) {
                    configActivity.animateDialog(configActivity.languageDialogBg, configActivity.languageDialogContainer, false);
                    configActivity.languageDialogOpen = false;
                }
                break;
            case 1:
                GamePlayActivity gamePlayActivity = (GamePlayActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The answer timer is cancelled before leaving so it cannot fire against a
                // finishing activity.
                gamePlayActivity.answerTimer.cancel();
                gamePlayActivity.exitDialogContainer.setVisibility(View.INVISIBLE);
                gamePlayActivity.startActivity(new Intent(gamePlayActivity, SelectLevelActivity.class));
                // finish removes the game screen from the back stack, so Back from level selection
                // does not return to it.
                gamePlayActivity.finish();
                break;

            default:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // This branch has no open-flag check, so the close animation runs on every tap.
                selectLevelActivity.animateDialog(selectLevelActivity.unlockDialogBg, selectLevelActivity.unlockDialogContainer, false);
                selectLevelActivity.unlockDialogOpen = false;
                break;
        }
    }
}
