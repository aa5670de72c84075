// Stand-in for PurchasesUpdatedListener (SDK, not served here): Play Billing purchases callback.
package app.tasks;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2
{
    void a(o1.g_2 billingResult, List<Purchase> purchases);
}
