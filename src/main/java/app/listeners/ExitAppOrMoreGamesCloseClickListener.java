/*
 * Handles two splash-screen buttons by screenId: 0 hides the exit dialog and brings up the home
 * screen, leaving the app's task in the background rather than finishing it; any other value
 * closes the more-games dialog if open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public final class ExitAppOrMoreGamesCloseClickListener implements View.OnClickListener {

  public final int screenId;
  public final SplashActivity activity;

  public ExitAppOrMoreGamesCloseClickListener(SplashActivity activity, int screenId) {

    this.screenId = screenId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    switch (screenId) {

        case 0: {
            SplashActivity activity = this.activity;
            us.teltera.trueorfalse.SoundPoolPlayer.playClick();
            // Hidden at once, with no animation, so the dialog is gone when the user comes back.
            activity.exitDialogBg.setVisibility(View.INVISIBLE);

            Intent homeActivity = new Intent(Intent.ACTION_MAIN);
            homeActivity.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK lets the home screen start in its own task from this activity
            // context.
            homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(homeActivity);

            break;
        }

      default: {
        SplashActivity activity = this.activity;
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();

        if (activity.moreGamesShown) {
          activity.animateDialog(activity.moreGamesDialogBg, activity.moreGamesDialogContainer, false);
          activity.moreGamesShown = false;
        }

        break;
      }
    }
  }
}
