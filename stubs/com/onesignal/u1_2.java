// Stand-in for Play Billing log entries (SDK, not served here): builds plain entries.
package com.onesignal;

public class u1_2
{
    public static Object q(int reason, int operation, o1.g_2 result)
    {
        return reason + "/" + operation + "/" + result.a;
    }

    public static Object x(int operation)
    {
        return String.valueOf(operation);
    }
}
