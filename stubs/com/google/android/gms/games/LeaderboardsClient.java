// Stand-in for LeaderboardsClient (SDK, not served here): Play Games leaderboards client (r3.i_2, r3.GamesAccountClient).
package com.google.android.gms.games;

public interface LeaderboardsClient
{
}
