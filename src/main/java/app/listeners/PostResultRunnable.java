/*
 * Hands an answer result to the UI thread: run may be called from any thread and forwards both
 * flags unchanged to a ShowResultRunnable through runOnUiThread.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class PostResultRunnable implements Runnable {

    public final GamePlayActivity activity;
    public final boolean correct;
    public final boolean timedOut;

    public PostResultRunnable(GamePlayActivity activity, boolean correct, boolean timedOut) {
        this.activity = activity;
        this.correct = correct;
        this.timedOut = timedOut;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new ShowResultRunnable(activity, correct, timedOut));
    }
}
