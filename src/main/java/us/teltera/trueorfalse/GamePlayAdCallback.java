/*
 * Handles the end of the between-questions full-screen ad in GamePlayActivity. Whether the ad is
 * dismissed or fails to show, the game moves on to the next question and the activity's reference
 * to that ad is dropped. Only dismissal also clears isAdLoaded.
 */
package us.teltera.trueorfalse;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class GamePlayAdCallback extends FullScreenContentCallback {
    public final GamePlayActivity activity;

    public GamePlayAdCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.isAdLoaded = false;
        activity.showNextQuestion();

        Log.d(TAG, "Ad dismissed fullscreen content.");
        activity.betweenQuestionsAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {

        activity.showNextQuestion();

        Log.e(TAG, "Ad failed to show fullscreen content.");
        activity.betweenQuestionsAd = null;
    }
}
