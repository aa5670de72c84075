/*
 * Calls the activity's showRotatingView with starCenter, reading the field when run so the view it
 * holds at that moment is used.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Shows the rotating effect on the centre star.
 */
public final class TwoStarsCenterSpinRunnable implements Runnable {

    public final GamePlayActivity activity;

    public TwoStarsCenterSpinRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showRotatingView(activity.starCenter);
    }
}
