// Stand-in for BillingResult (SDK, not served here): a Play Billing response code.
package o1;

public class g_2
{
    public final int a;

    public g_2(int responseCode)
    {
        this.a = responseCode;
    }
}
