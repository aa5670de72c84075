// Stand-in for LeaderboardsClientImpl (SDK, not served here): Play Games leaderboards (clients.LeaderboardClientImpl).
package f4;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

import java.util.HashMap;
import java.util.Map;

import games.LeaderboardClient;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;

public class f_2 extends GoogleApi implements LeaderboardClient
{
    /** Best score per leaderboard id (the server's record, shared by every client). */
    public static final Map<String, Long> scores = new HashMap<>();

    public f_2(Activity activity)
    {
        super(activity);
    }

    /** submitScore: keeps the best score. */
    public void f(String leaderboardId, long score)
    {
        Long best = scores.get(leaderboardId);
        if (best == null || score > best)
        {
            scores.put(leaderboardId, score);
        }
    }

    /** loadCurrentPlayerLeaderboardScore: the kept score, or no data. */
    public Task<r3.b_2<u3.a_2>> loadPlayerScore(String leaderboardId, int timeSpan, int collection)
    {
        Long best = scores.get(leaderboardId);
        return new BackgroundTaskImpl<>(new r3.b_2<>(best == null ? null : new u3.a_2(best)), null);
    }
}
