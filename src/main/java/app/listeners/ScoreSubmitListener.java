package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Submits a score to the leaderboard named by resId. The value is the fetched score plus offset.
 */
public class ScoreSubmitListener implements OnSuccessListener {

    public final GamePlayActivity activity;
    public final int offset;
    public final int resId;

    public ScoreSubmitListener(GamePlayActivity activity, int offset, int resId) {
        this.activity = activity;
        this.offset = offset;
        this.resId = resId;
    }

    @Override
    public void onSuccess(Object result) {
        r3.b_2 scoreData = (r3.b_2) result;
        // A null result skips the submit; no data (no score yet) counts as 0.
        if (scoreData != null) {
            Object data = scoreData.a;
            long score = (data != null ? ((u3.a_2) data).O() : 0) + offset;
            ((f4.f_2) activity.googleAccount).f(activity.getString(resId), score);
        }
    }
}
