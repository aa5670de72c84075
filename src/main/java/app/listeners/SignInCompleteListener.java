/*
 * Completion callback for a sign-in task on the game screen. A successful task builds both Games
 * clients from the returned account. A failed one sets both to null, which replaces any earlier
 * clients. The score listeners cast and use the leaderboardsClient stored here, so they depend on
 * this callback having run.
 */
package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;

/**
 * Stores the achievements and leaderboards clients on the game screen after sign-in.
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
            activity.achievementsClient = Games.getAchievementsClient(activity, account);
            activity.leaderboardsClient = Games.getLeaderboardsClient(activity, account);
        } else {
            activity.achievementsClient = null;
            activity.leaderboardsClient = null;
        }
    }
}
