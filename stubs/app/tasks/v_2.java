// Stand-in for the Play Billing product-details request (SDK, not served here): no store, so no details.
package app.tasks;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class v_2 implements Callable<Object>
{
    public final ProductDetailsResponseListener listener;

    public v_2(d_2 client, j_2 params, ProductDetailsResponseListener listener)
    {
        this.listener = listener;
    }

    public Object call()
    {
        listener.a(o_2.c, new ArrayList<>());
        return null;
    }
}
