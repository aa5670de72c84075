/*
 * Same flow as the other dismiss callback, but owned by an InterstitialLoadCallback and reached
 * through its activity field: after dismissal or a failed show, play resumes with answerTrue when
 * isLevelComplete is set, otherwise answerFalse, and interstitialAd is set to null.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class HighFloorAdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback activity;

    public HighFloorAdDismissCallback(InterstitialLoadCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The lock is released before the answer call, so answerTrue or answerFalse runs with
        // isAnswerLocked false.
        activity.activity.isAnswerLocked = false;
        if (activity.activity.isLevelComplete) {
            activity.activity.answerTrue();
        } else {
            activity.activity.answerFalse();
        }

        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        activity.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failure path resumes play the same way but leaves isAnswerLocked untouched.
        if (activity.activity.isLevelComplete) {
            activity.activity.answerTrue();
        } else {
            activity.activity.answerFalse();
        }

        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        activity.activity.interstitialAd = null;
    }
}
