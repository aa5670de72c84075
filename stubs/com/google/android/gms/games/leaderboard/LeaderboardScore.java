// Stand-in for LeaderboardScore (SDK, not served here): a player's raw score (scores.PlayerScore).
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore
{
    public final long score;

    public LeaderboardScore(long score)
    {
        this.score = score;
    }

    public long getRawScore()
    {
        return score;
    }
}
