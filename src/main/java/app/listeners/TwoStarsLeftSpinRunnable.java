/*
 * Calls showRotatingView with the activity's starLeft view, read when run rather than when built.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class TwoStarsLeftSpinRunnable implements Runnable {

    public final GamePlayActivity activity;

    public TwoStarsLeftSpinRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showRotatingView(activity.starLeft);
    }
}
