// Stand-in for Games (SDK, not served here): the games scope, the games options of an account, and the achievements and leaderboards clients.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import f4.AchievementsApiClient;
import f4.LeaderboardsApiClient;

public class Games
{
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");

    public static GoogleSignInAccount c(GoogleSignInAccount account)
    {
        return account;
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account)
    {
        return new AchievementsApiClient(activity);
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account)
    {
        return new LeaderboardsApiClient(activity);
    }
}
