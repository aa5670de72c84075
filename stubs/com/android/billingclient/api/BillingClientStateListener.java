// Stand-in for BillingClientStateListener (SDK, not served here): Play Billing setup callback.
package com.android.billingclient.api;

public interface BillingClientStateListener
{
    void onBillingSetupFinished(BillingResult billingResult);
}
