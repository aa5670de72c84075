// Stand-in for the Play Billing consume request (SDK, not served here): a connected client consumes.
package app.tasks;

import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeParams;

public class x_2 implements Callable<Object>
{
    public final ConsumeResponseListener listener;

    public x_2(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener)
    {
        this.listener = listener;
    }

    public Object call()
    {
        listener.onConsumeResponse(o_2.h);
        return null;
    }
}
