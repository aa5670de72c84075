// Stand-in for the Play Billing consume timeout (SDK, not served here).
package app.tasks;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.BillingClientImpl;

public class y_2 implements Runnable
{
    public final ConsumeResponseListener listener;

    public y_2(BillingClientImpl client, ConsumeResponseListener listener, int kind)
    {
        this.listener = listener;
    }

    public void run()
    {
        listener.onConsumeResponse(o_2.i);
    }
}
