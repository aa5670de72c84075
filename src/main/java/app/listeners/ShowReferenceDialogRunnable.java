/*
 * When run, animates the gameplay reference dialog into view by passing its background, container
 * and next button to the four-argument animateDialog with the show flag true.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class ShowReferenceDialogRunnable implements Runnable {

  public final GamePlayActivity activity;

  public ShowReferenceDialogRunnable(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    activity.animateDialog(activity.referenceDialogBg,
        activity.referenceDialogContainer,
        activity.referenceDialogNextButton,
        true);
  }
}
