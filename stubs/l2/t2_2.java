// Stand-in for MobileAdsSettingManager (SDK, not served here): Google Mobile Ads start-up internals, plain fields and no-ops.
package l2;

import android.content.Context;
import android.os.RemoteException;

import app.overlay.ot;

public class t2_2
{
    private static final t2_2 INSTANCE = new t2_2();

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Remote f = new Remote();

    public static t2_2 b()
    {
        return INSTANCE;
    }

    public void a(Context context)
    {
    }

    public void d(Context context)
    {
    }

    /** The remote settings manager the start-up code talks to. */
    public static class Remote
    {
        public void j4(s2_2 listener) throws RemoteException
        {
        }

        public void L0(ot initListener) throws RemoteException
        {
        }
    }
}
