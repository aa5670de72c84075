/*
 * Handles three kinds of tap chosen by screenId. A value of 0 opens the translation dialog on the
 * settings activity, 1 answers true in gameplay, and the default case opens the more-games dialog
 * on the splash activity. The host is cast per case, so screenId must match the activity passed
 * in. Both dialog cases open only while their flag is still false.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class TrueAnswerOrDialogOpenClickListener implements View.OnClickListener {

  public final int screenId;
  public final Object host;

  public TrueAnswerOrDialogOpenClickListener(Activity activity, int screenId) {

    this.screenId = screenId;
    host = activity;
  }

  @Override
  public final void onClick(View view) {

      switch (screenId) {

          case 0: {
              ConfigActivity activity = (ConfigActivity) this.host;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();

              if (!activity.bibleDialogOpen) {
                  activity.animateDialog(activity.bibleTranslationDialogBg, activity.bibleTranslationDialogContainer, true);
                  activity.bibleDialogOpen = true;
              }

              break;
          }

          case 1: {
              GamePlayActivity activity = (GamePlayActivity) this.host;

              // isLevelComplete is set on the tenth question even when no ad shows. The ad is
              // shown only when ads are on, the answer is locked and an interstitial is loaded,
              // and its break then skips answerTrue. Every other path, including a null ad, runs
              // answerTrue.
              if (activity.questionIndex == 10) {
                  activity.isLevelComplete = true;
                  if (!activity.sharedPreferences.getBoolean("adsIsOff", false)) {
                      if (activity.isAnswerLocked) {
                          if (activity.interstitialAd != null) {
                              activity.interstitialAd.show(activity);
                              break;
                          }
                      }
                  }
              }

              activity.answerTrue();
              return;
          }

          default: {
              SplashActivity activity = (SplashActivity) this.host;

              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              if (!activity.moreGamesShown) {
                  activity.animateDialog(activity.moreGamesDialogBg, activity.moreGamesDialogContainer, true);
                  activity.moreGamesShown = true;
              }

              return;
          }

      }
  }
}
