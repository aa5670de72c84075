package app.listeners;

import android.util.Log;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Handles interstitial ad load results for the game screen; it keeps the activity's isAdLoaded
 * flag and interstitialAd reference in step.
 */
public class AdLoadCallback extends o2.b_2 {

    public final GamePlayActivity activity;

    public AdLoadCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when an ad failed to load.
     * @param loadAdError The error.
     */
    @Override
    public void l(e2.k_2 loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        activity.isAdLoaded = false;
        activity.interstitialAd = null;
        // A failed load starts a new load at once, with no delay or retry limit.
        GamePlayActivity.loadInterstitialAd(activity);
    }

    /**
     * Called when an ad loaded successfully
     * @param ad Ad loaded successfully
     */
    @Override
    public void n(Object ad) {
        activity.interstitialAd = (o2.a_2) ad;
        activity.isAdLoaded = true;
        Log.i("ContentValues", "onAdLoaded");
        // The callback is attached only after interstitialAd is set, because it is set on that
        // same instance.
        activity.interstitialAd.c(
                new GamePlayAdCallback(this));
    }
}
