// Stand-in for Play Billing log entries (SDK, not served here): builds plain entries.
package com.onesignal;

import com.android.billingclient.api.BillingResult;

public class u1_2
{
    public static Object q(int reason, int operation, BillingResult result)
    {
        return reason + "/" + operation + "/" + result.a;
    }

    public static Object x(int operation)
    {
        return String.valueOf(operation);
    }
}
