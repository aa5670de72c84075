package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Stores the Google helper and account on the game screen after sign-in.
 */
public class SignInCompleteListener implements o4.d_2<GoogleSignInAccount> {

    public final GamePlayActivity activity;

    public SignInCompleteListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(o4.h<GoogleSignInAccount> task) {
        if (task.n()) {
            GoogleSignInAccount account = task.j();
            activity.googleHelper = r3.f_2.a(activity, account);
            activity.googleAccount = r3.f_2.b(activity, account);
        } else {
            activity.googleHelper = null;
            activity.googleAccount = null;
        }
    }
}
