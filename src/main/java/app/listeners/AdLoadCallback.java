package app.listeners;

import android.util.Log;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles interstitial ad load results for the game screen; it keeps the activity's question-10
 * ad flag isAnswerLocked and interstitialAd reference in step.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {

    public final GamePlayActivity activity;

    public AdLoadCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when an ad failed to load.
     * @param loadAdError The error.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        activity.isAnswerLocked = false;
        activity.interstitialAd = null;
        // A failed load starts a new load at once, with no delay or retry limit.
        GamePlayActivity.loadInterstitialAd(activity);
    }

    /**
     * Called when an ad loaded successfully
     * @param ad Ad loaded successfully
     */
    @Override
    public void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
        activity.isAnswerLocked = true;
        Log.i("ContentValues", "onAdLoaded");
        // The callback is attached only after interstitialAd is set, because it is set on that
        // same instance.
        activity.interstitialAd.setFullScreenContentCallback(
                new FallbackAdDismissCallback(this));
    }
}
