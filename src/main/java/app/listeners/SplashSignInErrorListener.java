package app.listeners;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

/**
 * Called when the sign-in intent task fails and shows a generic error message.
 */
public class SplashSignInErrorListener implements o4.e_2 {
    public final SplashActivity activity;

    public SplashSignInErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void s(Exception e) {
	SplashActivity splashActivity = activity;
        com.onesignal.u0_2.g(splashActivity.resources, R.string.something_went_wrong, splashActivity, 1);
    }
}
