package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Shows the rotating effect on the right star, the last of three.
 */
public final class ThreeStarsRightSpinRunnable implements Runnable {

    public final GamePlayActivity activity;

    public ThreeStarsRightSpinRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads starRight from the activity when run, not at construction.
        activity.showRotatingView(activity.starRight);
    }
}
