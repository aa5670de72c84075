// Stand-in for a Play Games achievements call (SDK, not served here): `h` answers the achievements screen Intent.
package com.onesignal;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;

import e3.RemoteCall;

public class x1_2
{
    public static final RemoteCall h = new RemoteCall()
    {
        public Object a(GoogleApi api)
        {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    };
}
