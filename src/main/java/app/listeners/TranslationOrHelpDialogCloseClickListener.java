/*
 * Closes a dialog chosen by screenId. A value of 0 closes the translation dialog on the settings
 * activity, and any other value closes the help dialog on the level-select activity. The host is
 * cast inside onClick, so screenId must match the activity passed in or the cast fails.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.SelectLevelActivity;

public final class TranslationOrHelpDialogCloseClickListener implements View.OnClickListener {
  public final int screenId;
  public final Object host;

  public TranslationOrHelpDialogCloseClickListener(Activity activity, int screenId) {
    this.screenId = screenId;
    host = activity;
  }

  @Override
  public final void onClick(View view) {

      switch (screenId) {

          case 0: {
              ConfigActivity activity = (ConfigActivity) this.host;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();

              // The close is only animated while the dialog is marked open, so a second tap does
              // nothing.
              if (activity.bibleDialogOpen) {
                  activity.animateDialog(activity.bibleTranslationDialogBg, activity.bibleTranslationDialogContainer, false);
                  activity.bibleDialogOpen = false;
              }

              break;
          }

          default: {
              SelectLevelActivity activity = (SelectLevelActivity) this.host;

              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // Help is marked as seen on every close, whether or not helpDialogOpen was set.
              SelectLevelActivity.prefs.edit().putBoolean("helpIsViewed", true).apply();
              activity.animateDialog(activity.helpDialogBg, activity.helpDialogContainer, false);
              activity.helpDialogOpen = false;
              break;
          }

      }
  }

}
