// Stand-in for the Play Billing product-details request (SDK, not served here): no store, so no details.
package app.tasks;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.QueryProductDetailsParams;

public class v_2 implements Callable<Object>
{
    public final ProductDetailsResponseListener listener;

    public v_2(BillingClientImpl client, QueryProductDetailsParams params, ProductDetailsResponseListener listener)
    {
        this.listener = listener;
    }

    public Object call()
    {
        listener.onProductDetailsResponse(o_2.c, new ArrayList<>());
        return null;
    }
}
