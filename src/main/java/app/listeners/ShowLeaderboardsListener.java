package app.listeners;

import android.content.Intent;

import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Launches the leaderboards screen intent from a successful task with request code 5001.
 */
public class ShowLeaderboardsListener implements OnSuccessListener {
    public final SplashActivity activity;

    public ShowLeaderboardsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onSuccess(Object result) {
	    // The cast requires the task result to be an Intent.
	    Intent intent = (Intent) result;
	    // Uses 5001, the same request code as ShowAchievementsListener; the result returns to
	    // SplashActivity.
	    activity.startActivityForResult(intent, 5001);
    }
}
