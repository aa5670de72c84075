/*
 * Full-screen callbacks for an interstitial loaded through AdLoadCallback: whether the ad is
 * dismissed or fails to show, play resumes with answerTrue when isLevelComplete is set, otherwise
 * answerFalse, and then the ad reference is dropped.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FallbackAdDismissCallback extends FullScreenContentCallback {
    public final AdLoadCallback owner;

    public FallbackAdDismissCallback(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override // FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Only the dismiss path clears isAnswerLocked; the failure path leaves it as it was.
        this.owner.activity.isAnswerLocked = false;
        if (this.owner.activity.isLevelComplete) {
            this.owner.activity.answerTrue();
        } else {
            this.owner.activity.answerFalse();
        }
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        // Cleared last, so a shown interstitial is used once.
        this.owner.activity.interstitialAd = null;
    }

    @Override // FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.owner.activity.isLevelComplete) {
            this.owner.activity.answerTrue();
        } else {
            this.owner.activity.answerFalse();
        }
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        this.owner.activity.interstitialAd = null;
    }
}
