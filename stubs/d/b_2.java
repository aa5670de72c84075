// Stand-in for a Play Games leaderboards call (SDK, not served here): `h` answers the leaderboards screen Intent.
package d;

import android.content.Intent;


import e3.RemoteCall;

public class b_2
{
    public static final RemoteCall h = new RemoteCall()
    {
        public Object a(com.google.android.gms.common.api.GoogleApi api)
        {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    };
}
