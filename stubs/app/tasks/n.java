// Stand-in for the Play Billing service connection (SDK, not served here): never bound here.
package app.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;

/**
 * Both callbacks are empty, unlike Play Billing's connection, so j never hears that setup
 * finished.
 */
public class n implements ServiceConnection
{
    public final Object h = new Object();
    public boolean i;
    public BillingClientStateListener j;
    public final BillingClientImpl client;

    public n(BillingClientImpl client, BillingClientStateListener listener)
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
