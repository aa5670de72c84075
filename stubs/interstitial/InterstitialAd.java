// Stand-in for InterstitialAd (SDK, not served here): Google Mobile Ads interstitial (o2.a_2 / o2.InterstitialAd).
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.g_2;

import e2.AdRequest;

public class InterstitialAd
{
    public g_2 callback;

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

    public void setFullScreenContentCallback(g_2 fullScreenContentCallback)
    {
        callback = fullScreenContentCallback;
    }

    /** The ad is "shown" and at once reported dismissed. */
    public void show(Activity activity)
    {
        if (callback != null)
        {
            callback.k();
        }
    }
}
