/*
 * Receives the result of loading an interstitial ad for GamePlayActivity and writes it into that
 * activity's interstitialAd and isAnswerLocked fields. On a successful load it stores the ad, sets
 * isAnswerLocked and attaches HighFloorAdDismissCallback for full-screen events. On a failure it
 * clears both fields and starts a new load from the medium-floor ad unit, whose result goes to
 * GamePlayAdLoadCallback instead of this class.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final GamePlayActivity activity;

    public InterstitialLoadCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());

        // Both fields are reset, so the activity holds no ad and answers are not locked while the
        // fallback load runs.
        activity.isAnswerLocked = false;
        activity.interstitialAd = null;

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // The retry's outcome is reported to GamePlayAdLoadCallback, not back to this method.
        InterstitialAd.load(activity,
                activity.getResources().getString(R.string.admob_ads_interstitial_medium_floor),
                adRequest,
                new GamePlayAdLoadCallback(activity));

        Log.e("ContentValues", "Ad failed to load, try another one.");
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;

        activity.interstitialAd = interstitialAd;
        activity.isAnswerLocked = true;
        Log.i("ContentValues", "onAdLoaded");

        // The dismiss callback receives this load callback, and its public activity field gives
        // access to the game screen.
        activity.interstitialAd.setFullScreenContentCallback(new HighFloorAdDismissCallback(this));
    }
}
