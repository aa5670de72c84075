// Stand-in for ProductDetailsResponseListener (SDK, not served here): Play Billing product-details callback.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener
{
    void onProductDetailsResponse(BillingResult billingResult, List productDetails);
}
