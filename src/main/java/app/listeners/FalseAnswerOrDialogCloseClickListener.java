/*
 * Click handler for three screens, chosen by screenId: 0 closes the settings Bible translation
 * dialog, 1 is the game's false answer, any other value closes the level-select help dialog and
 * records it as seen. At question 10 an interstitial may be shown first, handing the answer to the
 * ad callbacks.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.SelectLevelActivity;

public final class FalseAnswerOrDialogCloseClickListener implements View.OnClickListener {

  public final int screenId;
  public final Object host;

  public FalseAnswerOrDialogCloseClickListener(Activity activity, int screenId) {
    this.screenId = screenId;
    host = activity;
  }

  @Override
  public final void onClick(View view) {

      switch (screenId) {

          case 0: {
              ConfigActivity activity = (ConfigActivity) this.host;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();

              if (activity.bibleDialogOpen) {
                  activity.animateDialog(activity.bibleTranslationDialogBg, activity.bibleTranslationDialogContainer, false);
                  activity.bibleDialogOpen = false;
              }

              break;
          }

          case 1: {
              GamePlayActivity activity = (GamePlayActivity) this.host;

              // At question 10 isLevelComplete becomes false, so an ad callback later resumes with
              // answerFalse. The ad shows only when ads are not off, answers are locked and an ad
              // is loaded.
              if (activity.questionIndex == 10) {
                  activity.isLevelComplete = false;
                  if (!activity.sharedPreferences.getBoolean("adsIsOff", false)) {
                      if (activity.isAnswerLocked) {
                          if (activity.interstitialAd != null) {
                              activity.interstitialAd.show(activity);
                              // break skips answerFalse below; the ad's dismiss or failure
                              // callback calls it instead. In every other case answerFalse runs
                              // here directly.
                              break;
                          }
                      }
                  }
              }

              activity.answerFalse();
              return;
          }

          default: {
              SelectLevelActivity activity = (SelectLevelActivity) this.host;

              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // Marks the help as viewed in shared preferences before closing; apply writes in the
              // background.
              SelectLevelActivity.prefs.edit().putBoolean("helpIsViewed", true).apply();
              activity.animateDialog(activity.helpDialogBg, activity.helpDialogContainer, false);
              activity.helpDialogOpen = false;
              break;
          }

      }
  }
}
