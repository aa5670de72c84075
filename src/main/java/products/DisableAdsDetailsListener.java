/*
 * Needs the activity's billingClient to be ready before the response arrives. The flow launches
 * only when the result check passes and the product list is non-empty; otherwise the response is
 * dropped.
 */
package products;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import us.teltera.trueorfalse.SplashActivity;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the details of the "disable_ads" product and launches its purchase flow.
 */
public class DisableAdsDetailsListener implements ProductDetailsResponseListener
{
    public final SplashActivity activity;

    public DisableAdsDetailsListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetails)
    {
        if (billingResult.a == 0 && !productDetails.isEmpty())
        {
            activity.billingClient.launchBillingFlow(activity, "disable_ads");
        }
    }
}
