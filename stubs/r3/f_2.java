// Stand-in for PlayGames/Games client factory (SDK, not served here): achievements and leaderboards clients (games.GamesHelper).
package r3;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import games.LeaderboardClient;

public class f_2
{
    public static AchievementsClient a(Activity activity, GoogleSignInAccount account)
    {
        return new f4.AchievementsApiClient(activity);
    }

    public static LeaderboardClient b(Activity activity, GoogleSignInAccount account)
    {
        return new f4.f_2(activity);
    }
}
