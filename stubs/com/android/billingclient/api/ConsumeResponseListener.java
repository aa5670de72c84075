// Stand-in for ConsumeResponseListener (SDK, not served here): Play Billing consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener
{
    void onConsumeResponse(BillingResult billingResult);
}
