package app.listeners;

import us.teltera.trueorfalse.GamePlayActivity;

/**
 * Submits a score to the leaderboard named by resId. The value is the fetched score plus offset.
 */
public class ScoreSubmitListener implements o4.f_2 {

    public final GamePlayActivity activity;
    public final int offset;
    public final int resId;

    public ScoreSubmitListener(GamePlayActivity activity, int offset, int resId) {
        this.activity = activity;
        this.offset = offset;
        this.resId = resId;
    }

    @Override
    public void l(Object result) {
        r3.b_2 scoreData = (r3.b_2) result;
        // A null result or null data skips the submit without any message.
        if (scoreData != null) {
            Object data = scoreData.a;
            if (data != null) {
                long score = ((u3.a_2) data).O() + offset;
                ((f4.f_2) activity.googleAccount).f(activity.getString(resId), score);
            }
        }
    }
}
