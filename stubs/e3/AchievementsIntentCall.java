// Stand-in for a Play Games achievements call (SDK, not served here): `CALL` answers the achievements screen Intent.
package e3;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;


public class AchievementsIntentCall
{
    public static final RemoteCall CALL = new RemoteCall()
    {
        public Object a(GoogleApi api)
        {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    };
}
