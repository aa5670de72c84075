// Stand-in for the Play Games setViewForPopups call (SDK, not served here): no-op.
package y1;

import android.view.View;

import com.google.android.gms.common.api.GoogleApi;

import e3.RemoteCall;

public class PopupViewCall implements RemoteCall
{
    public PopupViewCall(View view, int flags)
    {
    }

    public Object a(GoogleApi api)
    {
        return null;
    }
}
