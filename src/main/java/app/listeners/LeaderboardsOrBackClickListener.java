package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.Executor;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.games.LeaderboardsClient;
import f4.LeaderboardsApiClient;
import e3.LeaderboardsIntentCall;

/**
 * Handles two unrelated clicks chosen by action: 0 closes the level selection screen, any other
 * value shows the leaderboards, or starts sign-in, from the splash screen.
 */
public final class LeaderboardsOrBackClickListener implements View.OnClickListener {

    /**
     * Action 0 expects a SelectLevelActivity as the activity; every other value expects a
     * SplashActivity.
     */
    public final int action;
    /**
     * Kept as Object and cast per action, so the action value must match the activity type or the
     * cast throws ClassCastException.
     */
    public final Object activity;

    public LeaderboardsOrBackClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity)activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                selectLevelActivity.finish();
                // This must follow finish directly to set the animation for this close.
                selectLevelActivity.overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;

            default:
                SplashActivity splashActivity = (SplashActivity)activity; 
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
		       
                // Make sure that the phone is connected to the internet
                if (!SplashActivity.isNetworkAvailable(splashActivity.context)) {          
                    // Without a connection nothing else is attempted; the user only sees a long
                    // toast.
                    Toast.makeText(splashActivity, splashActivity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    // Sign-in is checked before the client, so a signed-out user always goes to
                    // the sign-in intent.
                    if (splashActivity.isSignedIntoGoogle()) {
                        LeaderboardsClient client = splashActivity.leaderboardsClient;
                        // With no leaderboards client the code falls through to startSignInIntent, the
                        // same path as when not signed in.
                        if (client != null) {
                            // Request an intent from the client and launch it on success
                            com.google.android.gms.common.api.GoogleApi api = (LeaderboardsApiClient) client;
                            e3.TaskApiCall.Builder builder = new e3.TaskApiCall.Builder<>();
                            builder.a = LeaderboardsIntentCall.CALL;
                            builder.d = 6630;
                            // The returned task is expected to be a BackgroundTaskImpl; the cast
                            // below throws otherwise.
                            Task task = api.d(0, builder.a());
                            ShowLeaderboardsListener successListener = new ShowLeaderboardsListener(splashActivity);
                            tasks.BackgroundTaskImpl taskImpl = (tasks.BackgroundTaskImpl) task;
                            // Both listeners run on the main thread, since one starts an activity
                            // and the other shows a toast.
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            taskImpl.addOnSuccessListener(executor, successListener);
                            taskImpl.addOnFailureListener(executor, new LeaderboardsFailureListener(splashActivity));
                            // Leaves the switch here so the fallback sign-in intent below is not
                            // also started.
                            break;
                        }
                    }
                    // Reached when not signed in or when the players client is null.
                    splashActivity.startSignInIntent();
                }
                // Ends the default case after the sign-in intent; a leaderboards request leaves
                // earlier through the inner break.
                break;
        }
    }
}
