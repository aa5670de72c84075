// Stand-in for the Play Billing purchases receiver (SDK, not served here): registered, reports nothing.
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class t_2 extends BroadcastReceiver
{
    public boolean d;
    public final o1.u_2 e;
    public final PurchasesUpdatedListener listener;

    public t_2(o1.u_2 manager, PurchasesUpdatedListener listener)
    {
        this.e = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
