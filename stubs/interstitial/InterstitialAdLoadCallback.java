// Stand-in for InterstitialAdLoadCallback (SDK, not served here): Google Mobile Ads load callback (o2.b_2).
package interstitial;

import ads.AdError;

public abstract class InterstitialAdLoadCallback
{
    public void onAdFailedToLoad(AdError loadAdError)
    {
    }

    public void onAdLoaded(Object interstitialAd)
    {
    }
}
