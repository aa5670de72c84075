// Stand-in for InterstitialAd (SDK, not served here): Google Mobile Ads interstitial (o2.a_2 / o2.InterstitialAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd
{
    public FullScreenContentCallback callback;

    /** Answers every load with a loaded ad, posted to the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback)
    {
        callback = fullScreenContentCallback;
    }

    /** The ad is "shown" and at once reported dismissed. */
    public void show(Activity activity)
    {
        if (callback != null)
        {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
