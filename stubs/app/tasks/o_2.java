// Stand-in for BillingResults (SDK, not served here): the Play Billing result constants.
package app.tasks;

import com.android.billingclient.api.BillingResult;

public class o_2
{
    public static final BillingResult b = new BillingResult(-2);
    public static final BillingResult c = new BillingResult(3);
    public static final BillingResult d = new BillingResult(5);
    public static final BillingResult f = new BillingResult(5);
    public static final BillingResult h = new BillingResult(0);
    public static final BillingResult i = new BillingResult(-1);
    public static final BillingResult n = new BillingResult(-2);
}
