/*
 * Runs one of two gameplay tasks, chosen by action. 0 refreshes the question timer from
 * secondsLeft and handles its warnings and expiry; any other value schedules the small center
 * firework. The timer branch reads secondsLeft but never changes it. On expiry it marks the answer
 * wrong, highlights the correct button, disables the answer area and hands off to
 * PostResultRunnable one second later.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class TimerTickOrCenterFireworkRunnable implements Runnable {

    public final int action;
    public final GamePlayActivity activity;

    public TimerTickOrCenterFireworkRunnable(GamePlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
                // These are exact matches, so each warning fires only on a tick where secondsLeft
                // equals 10 or 5. Because of the else-if, the 10 tick leaves the bar color alone
                // and the 5 tick shows no notification.
                if (activity.secondsLeft == 10) {
                    activity.showNotification(activity.appResources.getString(R.string.hurry_notifications), R.drawable.time_is_up);
                } else if (activity.secondsLeft == 5) {
                    activity.timerView.setBarColor(activity.appResources.getColor(R.color.timer_hurry));
                } 

                // If the time is up for this question
                if (activity.secondsLeft <= 0) {
                    activity.lastAnswerCorrect = false;

                    // Change button colour
                    int correctAnswer = activity.correctAnswer;
                    // correctAnswer 0 highlights the true button and 1 the false button; any other
                    // value highlights neither.
                    if (correctAnswer == 0) {
                        activity.trueButton.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                    } else if (correctAnswer == 1) {
                        activity.falseButton.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                    }

                    activity.showNotification(activity.appResources.getString(R.string.time_is_up_notifications), R.drawable.time_is_up);

                    // Disable the answer buttons
                    activity.setEnabledRecursive(activity.answerContainer, false);

                    // Continue after one second
                    activity.handler.postDelayed(new PostResultRunnable(activity, false, true), 1000);
                }

                // The display updates on every tick, including the expiry tick, so it then shows
                // the current count, 0 or below.
                activity.timerView.setText(String.valueOf(activity.secondsLeft));
                activity.timerView.setValue(activity.secondsLeft);                
                break;

            default:
                ImageView view = (ImageView) activity.findViewById(R.id.center_firework);

                // Loop the frames
                for(int i = 0; i < activity.fireworkFrames6.length; i++) {
                    // Frame j fires at 40*j ms, so j = 3 shows at 120 ms. Each new Handler binds
                    // to the calling thread's Looper.
                    final int j = i;

                    // Set the view image
                    new Handler().postDelayed(new CenterFireworkFrameRunnable(activity, view, activity.fireworkFrames6[j]), (long) (40 * j));
                }
                break;
        }
    }
}
