package failures;

import android.util.Log;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Failure listener of the all-difficulties score load; the failure is only logged.
 */
public class LeaderboardFailureListener implements o4.e_2 {
    public final GamePlayActivity activity;

    public LeaderboardFailureListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void s(Exception e) {
        Log.e("ContentValues", "Loading the player score failed.", e);
    }
}
