/*
 * Fills the game screen's reference dialog for one answer and schedules it to appear. The body
 * always shows referenceText rendered as HTML. The title and icon depend on the two flags, and the
 * Next button gets a new listener on each run.
 */
package app.listeners;

import android.text.Html;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class ShowResultRunnable implements Runnable {

    public final GamePlayActivity activity;
    public final boolean correct;
    public final boolean timedOut;

    public ShowResultRunnable(GamePlayActivity activity, boolean correct, boolean timedOut) {
        this.activity = activity;
        this.correct = correct;
        this.timedOut = timedOut;
    }

    @Override
    public final void run() {
        activity.referenceDialogBody.setText(Html.fromHtml(activity.referenceText));
        // correct takes priority over timedOut: a correct answer shows the correct title even if
        // timedOut is also set. Only a wrong answer checks timedOut to choose between the time-up
        // and wrong variants.
        if (correct) {
            activity.referenceDialogTitle.setText(
                    activity.appResources.getString(R.string.dialog_reference_title_correct));
            activity.referenceDialogIcon.setImageResource(R.drawable.answer_good);
        } else {
            if (timedOut) {
                activity.referenceDialogTitle.setText(
                        activity.appResources.getString(R.string.time_is_up_notifications));
                activity.referenceDialogIcon.setImageResource(R.drawable.time_is_up);
            } else {
                activity.referenceDialogTitle.setText(
                        activity.appResources.getString(R.string.dialog_reference_title_wrong));
                activity.referenceDialogIcon.setImageResource(R.drawable.answer_bad);
            }
        }
        // The dialog is shown 500 ms later through the activity's handler, after its contents have
        // been set.
        activity.handler.postDelayed(new ShowReferenceDialogRunnable(activity), 500);
        activity.referenceDialogNextButton.setOnClickListener(
                new ActivityActionListener(activity, 0));
    }
}
