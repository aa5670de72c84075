// Stand-in for BillingResults (SDK, not served here): the Play Billing result constants.
package app.tasks;

import o1.g_2;

public class o_2
{
    public static final g_2 b = new g_2(-2);
    public static final g_2 c = new g_2(3);
    public static final g_2 d = new g_2(5);
    public static final g_2 f = new g_2(5);
    public static final g_2 h = new g_2(0);
    public static final g_2 i = new g_2(-1);
    public static final g_2 n = new g_2(-2);
}
