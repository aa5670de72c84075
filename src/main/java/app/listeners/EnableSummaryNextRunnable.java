/*
 * Re-enables clicks on the summary dialog's next button when run, so whatever schedules it decides
 * how long the button stays inert.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class EnableSummaryNextRunnable implements Runnable {
    public final GamePlayActivity activity;

    public EnableSummaryNextRunnable(final GamePlayActivity activity) {
        this.activity = activity;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        activity.summaryDialogNextButton.setClickable(true);
    }
}
