package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import us.teltera.trueorfalse.SplashActivity;

/**
 * Receives the completed sign-in task and either stores the two game clients on the activity or
 * reports failure.
 */
public class SignInResultListener implements o4.d_2<GoogleSignInAccount> {
    public final SplashActivity activity;

    public SignInResultListener(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public void i(o4.h<GoogleSignInAccount> task) {
        if(task.n()) {
            GoogleSignInAccount account = task.j();
            // Both clients are built from the same account, so they stay paired to one signed-in
            // user. When task.n() is false, neither is assigned.
            activity.gamesClient = r3.f_2.a(activity, account);
            activity.playersClient = r3.f_2.b(activity, account);
        }
        else {
            activity.clearSignIn();
        }
    }
}
