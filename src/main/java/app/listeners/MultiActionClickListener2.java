package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.Executor;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;

/**
 * Handles two unrelated clicks chosen by action: 0 closes the level selection screen, any other
 * value starts sign-in from the splash screen.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int action;
    /**
     * Kept as Object and cast per action, so the action value must match the activity type or the
     * cast throws ClassCastException.
     */
    public final Object activity;

    public MultiActionClickListener2(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity)activity;
                androidx.lifecycle.l_2.b();
                selectLevelActivity.finish();
                selectLevelActivity.overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;

            default:
                SplashActivity splashActivity = (SplashActivity)activity; 
                androidx.lifecycle.l_2.b();
		       
                // Make sure that the phone is connected to the internet
                if (!SplashActivity.isNetworkAvailable(splashActivity.context)) {          
                    // Without a connection nothing else is attempted; the user only sees a long
                    // toast.
                    Toast.makeText(splashActivity, splashActivity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    if (splashActivity.isSignedIntoGoogle()) {
                        r3.i_2 client = splashActivity.playersClient;
                        // With no players client the code falls through to startSignInIntent, the
                        // same path as when not signed in.
                        if (client != null) {
                            // Request an intent from the client and launch it on success
                            com.google.android.gms.common.api.b_2 api = (f4.f_2) client;
                            e3.q_2.a_2 builder = new e3.q_2.a_2<>();
                            builder.a = d.b_2.h;
                            builder.d = 6630;
                            o4.h task = api.d(0, builder.a());
                            SplashSignInResultListener successListener = new SplashSignInResultListener(splashActivity);
                            o4.x_2 taskImpl = (o4.x_2) task;
                            Executor executor = o4.j_2.a;
                            taskImpl.e(executor, successListener);
                            taskImpl.d(executor, new SplashSignInErrorListener(splashActivity));
                            // Leaves the switch here so the fallback sign-in intent below is not
                            // also started.
                            break;
                        }
                    }
                    // Reached when not signed in or when the players client is null.
                    splashActivity.startSignInIntent();
                }
                break;
        }
    }
}
