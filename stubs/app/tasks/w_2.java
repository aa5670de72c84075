// Stand-in for the Play Billing product-details timeout (SDK, not served here).
package app.tasks;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import com.android.billingclient.api.BillingClientImpl;

public class w_2 implements Runnable
{
    public final ProductDetailsResponseListener listener;

    public w_2(BillingClientImpl client, ProductDetailsResponseListener listener, int kind)
    {
        this.listener = listener;
    }

    public void run()
    {
        listener.onProductDetailsResponse(o_2.i, new ArrayList<>());
    }
}
