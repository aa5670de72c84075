/*
 * Redraws the game play screen for the activity's current item when run.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

public final class GamePlayRefreshRunnable implements Runnable {
    public final GamePlayActivity activity;

    public GamePlayRefreshRunnable(final GamePlayActivity activity) {
        this.activity = activity;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {

        // currentItem is read when run executes, not when the runnable is created, so the latest
        // item is shown.
        activity.refreshGamePlayView(activity.currentItem);
    }
}
