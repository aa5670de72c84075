package handlers;

import android.util.Log;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the score loads (level band and all difficulties); the failure is only
 * logged.
 */
public class TaskFailureListener implements OnFailureListener {
    public final GamePlayActivity activity;

    public TaskFailureListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing is retried or shown to the player; the error only reaches the log under the tag
        // ContentValues.
        Log.e("ContentValues", "Loading the player score failed.", e);
    }
}
