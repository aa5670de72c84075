/*
 * Handles the end of the splash-screen interstitial. Whether the ad is dismissed or fails to show,
 * it opens SelectLevelActivity with a right-to-left slide, clears the activity's loaded flag and
 * ad reference, and starts loading a new interstitial. It reaches the activity through the load
 * callback passed to its constructor, so that callback's activity must be set before any ad event
 * arrives.
 */
package us.teltera.trueorfalse;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class SplashAdCallback extends FullScreenContentCallback {
     public final SplashAdLoadCallback owner;

     public SplashAdCallback(SplashAdLoadCallback loadCallback) {
          owner = loadCallback;
     }

     @Override
     public void onAdDismissedFullScreenContent() {
          owner.activity.adLoaded = false;
          // Once the ad has been closed, a new interstitial starts loading, as after a failure below.
          owner.activity.loadInterstitialAd();

          Intent selectLevel = new Intent(owner.activity, SelectLevelActivity.class);
          owner.activity.startActivity(selectLevel);

          owner.activity.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);

          Log.d(TAG, "Ad dismissed fullscreen content.");
          owner.activity.interstitialAd = null;
     }

     @Override
     public void onAdFailedToShowFullScreenContent(AdError e) {
          // A failed show follows the same path as a dismissal, so the player still reaches level
          // selection. Only the order of clearing the flag and reference and starting the reload
          // differs.
          Intent selectLevel = new Intent(owner.activity, SelectLevelActivity.class);
          owner.activity.startActivity(selectLevel);

          owner.activity.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
          Log.e(TAG, "Ad failed to show fullscreen content.");
          owner.activity.interstitialAd = null;
          owner.activity.adLoaded = false;
          owner.activity.loadInterstitialAd();
     }
}
