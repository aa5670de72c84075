// Stand-in for PurchasesUpdatedListener (SDK, not served here): Play Billing purchases callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener
{
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
