// Stand-in for BillingResult (SDK, not served here): a Play Billing response code.
package com.android.billingclient.api;

public class BillingResult
{
    public final int a;

    public BillingResult(int responseCode)
    {
        this.a = responseCode;
    }
}
