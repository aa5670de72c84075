// Stand-in for BillingClientImpl (SDK, not served here): Play Billing client state; no billing service exists here.
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2
{
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int i;
    public String j = "7.0.0";
    public o1.u_2 l;
    public Context m;
    public p n = new p();
    public Object o;
    public n p;
    public boolean t;
    public boolean x;
    public ExecutorService A;
    public final i_2 listener;

    public d_2(s params, Context context, i_2 listener, Object alternativeListener)
    {
        this.m = context.getApplicationContext();
        this.l = new o1.u_2(context, listener);
        this.listener = listener;
    }

    /** isReady. */
    public boolean B()
    {
        return i == 2 && o != null;
    }

    public Handler C()
    {
        return new Handler(Looper.getMainLooper());
    }

    /** The result reported when a request could not be scheduled. */
    public o1.g_2 E()
    {
        return o_2.i;
    }

    /** Runs the request on the handler's looper; the timeout is never needed here. */
    public Future G(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler)
    {
        FutureTask task = new FutureTask(callable);
        handler.post(task);
        return task;
    }

    /** A purchase flow answers unpaid: billing is unavailable and no purchase is reported. */
    public o1.g_2 launchBillingFlow(Activity activity, String productId)
    {
        o1.g_2 result = o_2.c;
        listener.a(result, null);
        return result;
    }

    /** Test hook, the only way a purchase is reported: marks the client connected and reports p. */
    public static void reportPurchase(d_2 client, Purchase purchase)
    {
        client.i = 2;
        client.o = new Object();
        client.t = true;
        client.x = true;
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        client.listener.a(o_2.h, purchases);
    }
}
