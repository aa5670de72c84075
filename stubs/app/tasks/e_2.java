// Stand-in for BillingClientStateListener (SDK, not served here): Play Billing setup callback.
package app.tasks;

public interface e_2
{
    void a(o1.g_2 billingResult);
}
