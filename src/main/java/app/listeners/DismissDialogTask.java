/*
 * Loads the next question on the game screen, then closes the given progress dialog.
 */
package app.listeners;

import android.app.ProgressDialog;

import java.io.UnsupportedEncodingException;

import us.teltera.trueorfalse.GamePlayActivity;

public final class DismissDialogTask implements Runnable {

    public final GamePlayActivity activity;
    public final ProgressDialog dialog;

    public DismissDialogTask(GamePlayActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            activity.loadQuestion();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
