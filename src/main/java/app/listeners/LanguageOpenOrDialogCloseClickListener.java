/*
 * Click handler for three screens chosen by action: 0 opens the settings language dialog and marks
 * the saved language, 1 closes the game's exit dialog, any other value closes the level-unlock
 * dialog. Each branch casts the stored activity to its screen type, checks it is non-null and
 * plays the click sound before acting.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.SelectLevelActivity;

public final class LanguageOpenOrDialogCloseClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public LanguageOpenOrDialogCloseClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) this.activity;
                Objects.requireNonNull(configActivity);
                SoundPoolPlayer.playClick();
                // Returning early while the dialog is open avoids replaying the open animation and
                // re-selecting the language.
                if (configActivity.languageDialogOpen) {
                    return;
                }
                configActivity.animateDialog(configActivity.languageDialogBg, configActivity.languageDialogContainer, true);
                configActivity.languageDialogOpen = true;
                // Called after the flag is set, so the saved language is ticked on each opening.
                configActivity.selectSavedLanguage();
                return;
            case 1:
                GamePlayActivity gamePlayActivity = (GamePlayActivity) this.activity;
                Objects.requireNonNull(gamePlayActivity);
                SoundPoolPlayer.playClick();
                // This animateDialog overload also takes the exit dialog's no button, unlike the
                // two-view calls on the other screens.
                gamePlayActivity.animateDialog(gamePlayActivity.exitDialogBg, gamePlayActivity.exitDialogContainer, gamePlayActivity.exitDialogNoButton, false);
                return;
            default:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity) this.activity;
                SharedPreferences sharedPreferences = SelectLevelActivity.prefs;
                Objects.requireNonNull(selectLevelActivity);
                SoundPoolPlayer.playClick();
                // Closes with no open-flag check, then clears the flag, so the animation runs on
                // every tap.
                selectLevelActivity.animateDialog(selectLevelActivity.unlockDialogBg, selectLevelActivity.unlockDialogContainer, false);
                selectLevelActivity.unlockDialogOpen = false;
                return;
        }
    }
}
