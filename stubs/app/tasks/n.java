// Stand-in for the Play Billing service connection (SDK, not served here): never bound here.
package app.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class n implements ServiceConnection
{
    public final Object h = new Object();
    public boolean i;
    public e_2 j;
    public final d_2 client;

    public n(d_2 client, e_2 listener)
    {
        this.client = client;
        this.j = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
    }
}
