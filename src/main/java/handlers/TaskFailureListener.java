package handlers;

import android.util.Log;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Failure listener of the score loads (level band and all difficulties); the failure is only
 * logged.
 */
public class TaskFailureListener implements o4.e_2 {
    public final GamePlayActivity activity;

    public TaskFailureListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void s(Exception e) {
        Log.e("ContentValues", "Loading the player score failed.", e);
    }
}
