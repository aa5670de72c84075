/*
 * Adds a fixed offset to the player's loaded score on the all-difficulties leaderboard and submits
 * the sum. It runs as the success callback of a score load, so each submit builds on the value
 * that load returned. The activity's leaderboardsClient must be the concrete client type it is
 * cast to below.
 */
package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import f4.LeaderboardsApiClient;

public class AllDifficultiesScoreListener implements OnSuccessListener {

    public final GamePlayActivity activity;
    public final int offset;

    public AllDifficultiesScoreListener(GamePlayActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void onSuccess(Object result) {
        AnnotatedData scoreData = (AnnotatedData) result;
        // A null result skips the submit; no data (no score yet) counts as 0.
        if (scoreData != null) {
            Object data = scoreData.a;
            // Example: a loaded raw score of 40 with offset 10 submits 50.
            long score = (data != null ? ((LeaderboardScore) data).getRawScore() : 0) + offset;
            ((LeaderboardsApiClient) activity.leaderboardsClient).submitScore(activity.getString(R.string.leaderboard_all_difficulties),
                    score);
        }
    }
}
