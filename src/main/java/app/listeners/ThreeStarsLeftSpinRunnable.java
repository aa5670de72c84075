package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Shows the rotating effect on the left star, the first of three.
 */
public final class ThreeStarsLeftSpinRunnable implements Runnable {

    public final GamePlayActivity activity;

    public ThreeStarsLeftSpinRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads starLeft at run time; OneStarLeftSpinRunnable spins the same view.
        activity.showRotatingView(activity.starLeft);
    }
}
