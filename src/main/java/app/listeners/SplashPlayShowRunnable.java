package app.listeners;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import us.teltera.trueorfalse.SplashActivity;

/**
 * Last splash stage, growing the play button into view and marking the daily word as ready.
 */
public class SplashPlayShowRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashPlayShowRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(200);

        // Pivot is horizontally centred but at the top edge, so the button grows downward from its
        // top.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        activity.btnPlay.setVisibility(View.VISIBLE);
        // A view runs one animation at a time, so the fade and the scale run together in a set.
        AnimationSet showAnimation = new AnimationSet(false);
        showAnimation.addAnimation(alphaAnimation);
        showAnimation.addAnimation(scaleAnimation);
        activity.btnPlay.startAnimation(showAnimation);
        // Set here too, for a daily word that was off during the intro and is switched on later.
        activity.dailyWordReady = true;
    }
}
