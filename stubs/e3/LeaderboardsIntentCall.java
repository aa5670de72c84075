// Stand-in for a Play Games leaderboards call (SDK, not served here): `CALL` answers the leaderboards screen Intent.
package e3;

import android.content.Intent;



public class LeaderboardsIntentCall
{
    public static final RemoteCall CALL = new RemoteCall()
    {
        public Object a(com.google.android.gms.common.api.GoogleApi api)
        {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    };
}
