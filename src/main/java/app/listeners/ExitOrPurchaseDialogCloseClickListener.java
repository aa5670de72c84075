/*
 * Splash-screen close handler chosen by screenId: 0 closes the exit dialog, any other value closes
 * the purchase dialog if it is shown.
 */
package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public final class ExitOrPurchaseDialogCloseClickListener implements View.OnClickListener {

  public final int screenId;

  public final SplashActivity activity;

  public ExitOrPurchaseDialogCloseClickListener(SplashActivity activity, int screenId) {
      this.screenId = screenId;
      this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    switch (screenId) {

          case 0: {
              SplashActivity activity = this.activity;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // The no button is made unclickable before the close animation starts; this branch
              // sets no exit-dialog flag.
              activity.exitNoButton.setClickable(false);
              activity.animateDialog(activity.exitDialogBg, activity.exitDialogContainer, false);
              break;
          }

          default: {
              SplashActivity activity = this.activity;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // Only this branch checks and clears its shown flag, so a closed purchase dialog is
              // not animated again.
              if (activity.purchaseDialogShown) {
                  activity.animateDialog(activity.purchaseDialogBg, activity.purchaseDialogContainer, false);
                  activity.purchaseDialogShown = false;
              }
              break;
          }

      }
  }
}
