// Stand-in for the Play Billing product-details timeout (SDK, not served here).
package app.tasks;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public class w_2 implements Runnable
{
    public final ProductDetailsResponseListener listener;

    public w_2(d_2 client, ProductDetailsResponseListener listener, int kind)
    {
        this.listener = listener;
    }

    public void run()
    {
        listener.a(o_2.i, new ArrayList<>());
    }
}
