/*
 * Resumes gameplay after a full-screen ad closes or fails to show, reaching the gameplay activity
 * through the load callback's activity field. Both paths replay the pending answer, answerTrue
 * when isLevelComplete is set and answerFalse otherwise, then set interstitialAd to null.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same answer replay as HighFloorAdDismissCallback, for ads from the retry load callback.
 */
public class MediumFloorAdDismissCallback extends FullScreenContentCallback {
    public final GamePlayAdLoadCallback activity;

    public MediumFloorAdDismissCallback(GamePlayAdLoadCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only the dismissal path clears isAnswerLocked before replaying; the failure path below
        // leaves the flag as it is.
        activity.activity.isAnswerLocked = false;
        if (activity.activity.isLevelComplete) {
            activity.activity.answerTrue();
        } else {
            activity.activity.answerFalse();
        }

        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        // Setting the field to null after the replay means this ad is not shown again from
        // interstitialAd.
        activity.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (activity.activity.isLevelComplete) {
            activity.activity.answerTrue();
        } else {
            activity.activity.answerFalse();
        }

        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        activity.activity.interstitialAd = null;
    }
}
