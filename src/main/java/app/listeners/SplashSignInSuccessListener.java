package app.listeners;

import android.content.Intent;

import us.teltera.trueorfalse.SplashActivity;

/**
 * Launches the intent returned by a successful task, using request code 5001.
 */
public class SplashSignInSuccessListener implements o4.f_2 {
    public final SplashActivity activity;

    public SplashSignInSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void l(Object result) {
	// The cast requires the task result to be an Intent.
	Intent intent = (Intent) result;
	activity.startActivityForResult(intent, 5001);
    }
}
