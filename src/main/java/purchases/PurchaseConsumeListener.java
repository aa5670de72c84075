package purchases;

import com.android.billingclient.api.ConsumeResponseListener;

import us.teltera.trueorfalse.SplashActivity;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of consuming the "disable_ads" purchase; a consumed purchase turns ads off.
 */
public class PurchaseConsumeListener implements ConsumeResponseListener
{
    public final SplashActivity activity;

    public PurchaseConsumeListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult)
    {
        // Only a zero response code turns ads off; any other result leaves the ad setting as it
        // is.
        if (billingResult.a == 0)
        {
            activity.disableAds();
        }
    }
}
