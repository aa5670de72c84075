package app.listeners;

import android.content.Intent;

import us.teltera.trueorfalse.SplashActivity;

/**
 * Launches the intent from a successful sign-in task with request code 5001.
 */
public class SplashSignInResultListener implements o4.f_2 {
    public final SplashActivity activity;

    public SplashSignInResultListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void l(Object result) {
	    // The cast requires the task result to be an Intent.
	    Intent intent = (Intent) result;
	    activity.startActivityForResult(intent, 5001);
    }
}
