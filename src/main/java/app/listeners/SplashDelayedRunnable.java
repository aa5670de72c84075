/*
 * Runs SplashActivity.animateTitleLogo for the stored activity; SplashAnimateRunnable posts it 750
 * ms after revealing the daily word.
 */
package app.listeners;

import us.teltera.trueorfalse.SplashActivity;

public class SplashDelayedRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayedRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void run() {
	    SplashActivity.animateTitleLogo(activity);
    }
}
