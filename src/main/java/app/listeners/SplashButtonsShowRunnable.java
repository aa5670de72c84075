/*
 * The second step of the splash intro schedules the play-button step 750 ms later and slides in
 * five buttons, making each visible before its animation starts. Contact and rate share the left
 * slide, leaderboard and achievements share the right slide, and the language button uses the
 * bottom slide.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public class SplashButtonsShowRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashButtonsShowRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation leftToLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.buttons_slide_left_in);
        Animation rightToRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.buttons_slide_right_in);
        Animation bottomToBottomAnimation = AnimationUtils.loadAnimation(activity, R.anim.buttons_slide_bottom_in);

        // A Handler made with no Looper binds to the calling thread's looper, so this must run on
        // a looper thread such as the UI thread. The 750 ms delay counts from now and runs
        // alongside the slides below.
        new Handler().postDelayed(new SplashPlayShowRunnable(activity), 750);

        activity.btnContact.setVisibility(View.VISIBLE);
        activity.btnRate.setVisibility(View.VISIBLE);

        activity.btnLeaderboard.setVisibility(View.VISIBLE);
        activity.btnAchievements.setVisibility(View.VISIBLE);

        activity.changeLanguageButton.setVisibility(View.VISIBLE);

        activity.btnContact.startAnimation(leftToLeftAnimation);
        activity.btnRate.startAnimation(leftToLeftAnimation);

        activity.btnLeaderboard.startAnimation(rightToRightAnimation);
        activity.btnAchievements.startAnimation(rightToRightAnimation);

        activity.changeLanguageButton.startAnimation(bottomToBottomAnimation);
    }
}
