/*
 * Handles two splash-screen taps by screenId: 0 shakes the database dialog instead of closing it,
 * any other value closes the more-games dialog if it is open and clears its flag.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class DatabaseShakeOrMoreGamesCloseClickListener implements View.OnClickListener {

  public final int screenId;
  public final SplashActivity activity;

  public DatabaseShakeOrMoreGamesCloseClickListener(SplashActivity activity, int screenId) {

    this.screenId = screenId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    switch (screenId) {

      case 0: {
        SplashActivity activity = this.activity;
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();

        // The animation is loaded anew on each tap; the dialog stays open.
        Animation animShake = AnimationUtils.loadAnimation(this.activity, R.anim.shaking_exit_dialog);
        activity.databaseDialogContainer.startAnimation(animShake);

        break;
      }

      default: {
        SplashActivity activity = this.activity;
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();

        // Checking the flag first keeps the close animation from replaying on an already hidden
        // dialog.
        if (activity.moreGamesShown) {
          activity.animateDialog(activity.moreGamesDialogBg, activity.moreGamesDialogContainer, false);
          activity.moreGamesShown = false;
        }

        break;
      }
    }
  }
}
