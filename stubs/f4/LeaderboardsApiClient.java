// Stand-in for LeaderboardsClientImpl (SDK, not served here): Play Games leaderboards (clients.LeaderboardClientImpl).
package f4;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

public class LeaderboardsApiClient extends GoogleApi implements LeaderboardsClient
{
    /** Best score per leaderboard id (the server's record, shared by every client). */
    public static final Map<String, Long> scores = new HashMap<>();

    public LeaderboardsApiClient(Activity activity)
    {
        super(activity);
    }

    /** Keeps the best score. */
    public void submitScore(String leaderboardId, long score)
    {
        Long best = scores.get(leaderboardId);
        // Higher always wins, unlike leaderboards set to smaller-is-better.
        if (best == null || score > best)
        {
            scores.put(leaderboardId, score);
        }
    }

    /** The kept score, or no data. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection)
    {
        // timeSpan and collection are ignored.
        Long best = scores.get(leaderboardId);
        return new BackgroundTaskImpl<>(new AnnotatedData<>(best == null ? null : new LeaderboardScore(best)), null);
    }
}
