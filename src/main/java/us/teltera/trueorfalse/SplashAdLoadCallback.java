package us.teltera.trueorfalse;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the result of the home screen's interstitial load; on success it keeps the ad and
 * attaches SplashAdCallback, on failure it starts another load at once.
 */
public class SplashAdLoadCallback extends InterstitialAdLoadCallback
{
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError)
    {
        // Code to be executed when an ad request fails.
        Log.d("ContentValues", adError.toString());
        activity.adLoaded = false;
        // Each failure starts a new load at once, with no delay or limit on attempts.
        activity.loadInterstitialAd();

        // interstitialAd is cleared after the retry has been started; the retry's result
        // arrives through a later callback.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object object)
    {
        activity.interstitialAd = (InterstitialAd) object;
        activity.adLoaded = true;
        Log.i("ContentValues", "onAdLoaded");
        // A new callback is attached on every load because each successful load yields a new ad
        // object.
        activity.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this));
    }
}
