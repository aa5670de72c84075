/*
 * Hides the splash screen's database dialog at once when run, clearing its shown flag first so
 * other handlers treat it as closed.
 */
package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public class HideDatabaseDialogRunnable implements Runnable {

    public final SplashActivity activity;

    public HideDatabaseDialogRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.databaseDialogShown = false;
        activity.databaseDialogBg.setVisibility(View.INVISIBLE);
    }
}
