package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;

/**
 * Receives the completed sign-in task and either stores the two game clients on the activity or
 * reports failure.
 */
public class SignInResultListener implements OnCompleteListener<GoogleSignInAccount> {
    public final SplashActivity activity;

    public SignInResultListener(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        if(task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            // Both clients are built from the same account, so they stay paired to one signed-in
            // user. When task.isSuccessful() is false, neither is assigned.
            activity.achievementsClient = Games.getAchievementsClient(activity, account);
            activity.leaderboardsClient = Games.getLeaderboardsClient(activity, account);
        }
        else {
            activity.clearSignIn();
        }
    }
}
