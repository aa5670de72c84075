/*
 * Handles interstitial ad load results for game play. On failure it clears the stored ad, sets
 * isAnswerLocked to false and starts another load. On success it stores the ad, sets
 * isAnswerLocked to true and attaches a dismiss callback built from this callback.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import us.teltera.trueorfalse.GamePlayActivity;

public class GamePlayAdLoadCallback extends InterstitialAdLoadCallback {
    public final GamePlayActivity activity;

    public GamePlayAdLoadCallback(GamePlayActivity gamePlayActivity) {
        this.activity = gamePlayActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("ContentValues", adError.toString());
        this.activity.isAnswerLocked = false;
        this.activity.interstitialAd = null;
        GamePlayActivity.loadInterstitialAd(this.activity);
        Log.e("ContentValues", "Ad failed to load, try another one.");
    }

    @Override
    public void onAdLoaded(Object obj) {
        // The loaded object is cast to InterstitialAd and stored before the callback is attached,
        // since the next lines read it from the field.
        this.activity.interstitialAd = (InterstitialAd) obj;
        this.activity.isAnswerLocked = true;
        Log.i("ContentValues", "onAdLoaded");
        this.activity.interstitialAd.setFullScreenContentCallback(new MediumFloorAdDismissCallback(this));
    }
}
