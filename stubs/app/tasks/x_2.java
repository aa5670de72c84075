// Stand-in for the Play Billing consume request (SDK, not served here): a connected client consumes.
package app.tasks;

import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class x_2 implements Callable<Object>
{
    public final ConsumeResponseListener listener;

    public x_2(d_2 client, o1.a_2 params, ConsumeResponseListener listener)
    {
        this.listener = listener;
    }

    public Object call()
    {
        listener.b(o_2.h);
        return null;
    }
}
