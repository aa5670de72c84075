// Stand-in for BillingClientImpl (SDK, not served here): Play Billing client state; no billing service exists here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.tasks.n;
import app.tasks.o_2;
import app.tasks.p;

public class BillingClientImpl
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
    public final PurchasesUpdatedListener listener;

    public BillingClientImpl(PendingPurchasesParams params, Context context, PurchasesUpdatedListener listener, Object alternativeListener)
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
    public BillingResult E()
    {
        return o_2.i;
    }

    /** Runs the request on the handler's looper; the timeout is never needed here. */
    public Future G(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler)
    {
        FutureTask task = new FutureTask(callable);
        // Unlike Play Billing, which runs requests on a background executor, this posts them to
        // the handler.
        handler.post(task);
        return task;
    }

    /** A purchase flow answers unpaid: billing is unavailable and no purchase is reported. */
    public BillingResult launchBillingFlow(Activity activity, String productId)
    {
        BillingResult result = o_2.c;
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    /** Test hook, the only way a purchase is reported: marks the client connected and reports p. */
    public static void reportPurchase(BillingClientImpl client, Purchase purchase)
    {
        client.i = 2;
        client.o = new Object();
        client.t = true;
        client.x = true;
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        client.listener.onPurchasesUpdated(o_2.h, purchases);
    }
}
