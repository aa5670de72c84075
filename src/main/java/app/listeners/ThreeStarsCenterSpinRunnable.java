/*
 * When run, passes the activity's starCenter view to showRotatingView, so the center star's spin
 * can be posted as a scheduled step.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class ThreeStarsCenterSpinRunnable implements Runnable {
    public final GamePlayActivity activity;

    public ThreeStarsCenterSpinRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showRotatingView(activity.starCenter);
    }
}
