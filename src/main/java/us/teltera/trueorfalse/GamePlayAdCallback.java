package us.teltera.trueorfalse;

import static android.content.ContentValues.TAG;

import android.util.Log;

import androidx.fragment.app.g_2;

/**
 * Reacts to the between-questions ad closing or failing; in both cases the game moves on to the
 * next question and the used ad is dropped.
 */
public class GamePlayAdCallback extends g_2 {
    public final GamePlayActivity activity;

    public GamePlayAdCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        activity.isAdLoaded = false;
        activity.showNextQuestion();

        Log.d(TAG, "Ad dismissed fullscreen content.");
        // The reference is cleared after use, so the same ad cannot be shown twice.
        activity.betweenQuestionsAd = null;
    }

    @Override
    public void m(ads.FullScreenError e) {
        int i = GamePlayActivity.DEFAULT_INDEX;

        activity.showNextQuestion();

        Log.e(TAG, "Ad failed to show fullscreen content.");
        activity.betweenQuestionsAd = null;
    }
}
