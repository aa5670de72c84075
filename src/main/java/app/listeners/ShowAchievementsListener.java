package app.listeners;

import android.content.Intent;

import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Launches the achievements screen intent returned by a successful task, using request code 5001.
 */
public class ShowAchievementsListener implements OnSuccessListener {
    public final SplashActivity activity;

    public ShowAchievementsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onSuccess(Object result) {
	// The cast requires the task result to be an Intent.
	Intent intent = (Intent) result;
	// Uses request code 5001, the same code ShowLeaderboardsListener passes for the leaderboards
	// screen.
	activity.startActivityForResult(intent, 5001);
    }
}
