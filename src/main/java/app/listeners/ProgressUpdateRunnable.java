package app.listeners;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public class ProgressUpdateRunnable implements Runnable {
    public final SplashActivity activity;

    public ProgressUpdateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // pendingCount serves directly as both the bar value and the percentage shown, so it is
        // expected to be in the range 0 to 100.
        activity.databaseProgressBar.setProgress(activity.pendingCount);
        activity.databaseDialogProgressPercentage.setText(activity.getResources().getString(R.string.database_percentage, activity.pendingCount));

        if(activity.pendingCount >= 100) {
            // This runnable itself runs on the UI thread, so runOnUiThread executes
            // HideDatabaseDialogRunnable immediately rather than queueing it.
            activity.runOnUiThread(new HideDatabaseDialogRunnable(activity));
        }
    }
}
