/*
 * The first visible step of the splash intro fades and scales in four buttons over 400 ms and
 * schedules SplashButtonsShowRunnable 750 ms later, which in turn schedules the play button. Each
 * delay counts from the start of its step, so the next step begins after this step's 400 ms
 * animation has ended.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import us.teltera.trueorfalse.SplashActivity;

public class SplashFadeInRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFadeInRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(400);

        // Scales both axes from 0 to 1 with the pivot at half the view's own width and height, so
        // each button grows out of its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(400);

        new Handler().postDelayed(new SplashButtonsShowRunnable(activity), 750);

        activity.btnMoreGames.setVisibility(View.VISIBLE);
        activity.btnCertificate.setVisibility(View.VISIBLE);
        activity.btnDisableAds.setVisibility(View.VISIBLE);
        activity.btnSettings.setVisibility(View.VISIBLE);

        // A view holds only one animation, so the fade and the scale run together in a set.
        AnimationSet showAnimation = new AnimationSet(false);
        // The set is built with false, so the fade and the scale each keep their own interpolator
        // instead of sharing the set's.
        showAnimation.addAnimation(alphaAnimation);
        showAnimation.addAnimation(scaleAnimation);
        // One set object drives all four buttons, so they appear in step.
        activity.btnMoreGames.startAnimation(showAnimation);
        activity.btnCertificate.startAnimation(showAnimation);
        activity.btnDisableAds.startAnimation(showAnimation);
        activity.btnSettings.startAnimation(showAnimation);
    }
}
