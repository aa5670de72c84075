// Stand-in for InterstitialAdLoadCallback (SDK, not served here): Google Mobile Ads load callback (o2.b_2).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback
{
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }

    public void onAdLoaded(Object interstitialAd)
    {
    }
}
