// Stand-in for the Play Billing broadcast manager (SDK, not served here): holds the context and receiver.
package o1;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;
import app.tasks.t_2;

public class u_2
{
    public final Object i;
    public final Object j;

    public u_2(Context context, PurchasesUpdatedListener listener)
    {
        this.i = context;
        this.j = new t_2(this, listener);
    }

    /** Unregisters the purchases receiver if it was registered. */
    public void g()
    {
        t_2 receiver = (t_2) j;
        if (receiver.d)
        {
            ((Context) i).unregisterReceiver(receiver);
            receiver.d = false;
        }
    }
}
