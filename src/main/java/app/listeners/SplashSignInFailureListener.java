package app.listeners;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

/**
 * Shows a generic error message when the sign-in task fails; the exception itself is ignored.
 */
public class SplashSignInFailureListener implements o4.e_2 {
    public final SplashActivity activity;

    public SplashSignInFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void s(Exception e) {            
	SplashActivity splashActivity = activity;	
	com.onesignal.u0_2.g(splashActivity.resources, R.string.something_went_wrong, splashActivity, 1);
    }
}
