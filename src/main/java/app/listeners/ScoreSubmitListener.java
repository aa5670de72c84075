/*
 * Adds offset to the player's loaded score on the leaderboard whose ID is the string resource
 * resId, then submits the sum. It serves as the success callback of a score load, like the
 * all-difficulties listener but with the board chosen by the caller.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import f4.LeaderboardsApiClient;

public class ScoreSubmitListener implements OnSuccessListener {

    public final GamePlayActivity activity;
    public final int offset;
    public final int resId;

    public ScoreSubmitListener(GamePlayActivity activity, int offset, int resId) {
        this.activity = activity;
        this.offset = offset;
        this.resId = resId;
    }

    @Override
    public void onSuccess(Object result) {
        AnnotatedData scoreData = (AnnotatedData) result;
        // A null result skips the submit; no data (no score yet) counts as 0.
        if (scoreData != null) {
            Object data = scoreData.a;
            // Example: a raw score of 120 with offset 5 submits 125.
            long score = (data != null ? ((LeaderboardScore) data).getRawScore() : 0) + offset;
            ((LeaderboardsApiClient) activity.leaderboardsClient).submitScore(activity.getString(resId), score);
        }
    }
}
