// Stand-in for PendingPurchasesParams (SDK, not served here): Play Billing client option, no state.
package com.android.billingclient.api;

public class PendingPurchasesParams
{
}
