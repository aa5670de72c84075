// Stand-in for LeaderboardScore (SDK, not served here): a player's raw score (scores.PlayerScore).
package u3;

public class a_2
{
    public final long score;

    public a_2(long score)
    {
        this.score = score;
    }

    /** getRawScore. */
    public long O()
    {
        return score;
    }
}
