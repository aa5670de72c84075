// Stand-in for the Play Billing logger (SDK, not served here): writes to Log.
package i4;

import android.util.Log;

public class u_2
{
    public static void d(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void e(String tag, String message)
    {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error)
    {
        Log.w(tag, message, error);
    }
}
