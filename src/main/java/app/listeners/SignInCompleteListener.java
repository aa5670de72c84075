package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the Google helper and account on the game screen after sign-in.
 */
public class SignInCompleteListener implements OnCompleteListener<GoogleSignInAccount> {

    public final GamePlayActivity activity;

    public SignInCompleteListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            activity.googleHelper = r3.f_2.a(activity, account);
            activity.googleAccount = r3.f_2.b(activity, account);
        } else {
            activity.googleHelper = null;
            activity.googleAccount = null;
        }
    }
}
