// Stand-in for ConsentInformation (SDK, not served here): the older consent SDK; the location is in the EEA or unknown.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation
{
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation getInstance(Context context)
    {
        return INSTANCE;
    }

    /** Answers the status UNKNOWN, posted to the main looper. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
            }
        });
    }

    /** What f() answers; a test may set it false (outside the EEA). */
    public static boolean inEeaOrUnknown = true;

    /** isRequestLocationInEeaOrUnknown. */
    public boolean f()
    {
        return inEeaOrUnknown;
    }
}
