// Stand-in for InterstitialAdLoadCallback (SDK, not served here): Google Mobile Ads load callback (o2.b_2).
package interstitial;

import ads.AdError;

public abstract class InterstitialAdLoadCallback
{
    public void l(AdError loadAdError)
    {
    }

    public void n(Object interstitialAd)
    {
    }
}
