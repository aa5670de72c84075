// Stand-in for AchievementsClient (SDK, not served here): Play Games achievements client (r3.a_2).
package com.google.android.gms.games;

public interface AchievementsClient
{
}
