// Stand-in for the Play Games setGravityForPopups call (SDK, not served here): no-op.
package app.overlay;

import com.google.android.gms.common.api.GoogleApi;

import e3.RemoteCall;

public class PopupGravityCall implements RemoteCall
{
    public PopupGravityCall(int gravity)
    {
    }

    public Object a(GoogleApi api)
    {
        return null;
    }
}
