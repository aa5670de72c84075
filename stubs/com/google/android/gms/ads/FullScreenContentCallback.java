// Stand-in for FullScreenContentCallback (SDK, not served here): Google Mobile Ads full-screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback
{
    public void onAdDismissedFullScreenContent()
    {
    }

    public void onAdFailedToShowFullScreenContent(AdError error)
    {
    }
}
