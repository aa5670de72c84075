// Stand-in for the Mobile Ads logger (SDK, not served here): writes to Log.
package app.overlay;

import android.util.Log;

public class u20
{
    public static void b(String message)
    {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error)
    {
        Log.w("Ads", message, error);
    }
}
