/*
 * A single click handler shared by three screens, whose behavior is chosen by the screenId given
 * at construction. A value of 0 closes the reset dialog on ConfigActivity, and 1 toggles the exit
 * dialog on GamePlayActivity unless back is disabled. Any other value closes the certificate
 * dialog on SplashActivity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class MultiScreenClickListener implements View.OnClickListener {
  public final int screenId;
  /**
   * Kept as Object and cast in each branch. The cast throws ClassCastException if screenId does
   * not match the activity type passed in, for example id 1 with a SplashActivity.
   */
  public final Object host;

  public MultiScreenClickListener(Activity activity, int screenId) {
    this.screenId = screenId;
    host = activity;
  }

  @Override
  public final void onClick(View view) {

      switch (screenId) {

          case 0: {
              ConfigActivity activity = (ConfigActivity) this.host;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();

              // The click sound plays even when the dialog is already closed. The flag is cleared
              // after animateDialog is called with false, so a second click only plays the sound.
              if (activity.resetDialogOpen) {
                  activity.animateDialog(activity.resetDialogBg, activity.resetDialogContainer, false);
                  activity.resetDialogOpen = false;
              }

              break;
          }

          case 1: {
              GamePlayActivity activity = (GamePlayActivity) this.host;

              // While isBackDisabled is set, the click is ignored without any sound.
              if (!activity.isBackDisabled) {
                  us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                  activity.toggleExitDialog();
                  return;
              }

              return;
          }

          default: {
              SplashActivity activity = (SplashActivity) this.host;

              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // Same pattern as case 0, guarded by certificateShown instead of resetDialogOpen.
              if (activity.certificateShown) {
                  activity.animateDialog(activity.certificateDialogBg, activity.certificateDialogContainer, false);
                  activity.certificateShown = false;
              }

              return;
          }

      }
  }
}
