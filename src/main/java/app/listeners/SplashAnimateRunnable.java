package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import us.teltera.trueorfalse.SplashActivity;

/**
 * Runs one of two splash steps: with show true it reveals the daily word, otherwise it starts the
 * splash animation immediately.
 */
public class SplashAnimateRunnable implements Runnable {
    public final SplashActivity activity;
    public final boolean show;

    public SplashAnimateRunnable(SplashActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override public void run() {
        if (show) {
            SplashActivity splashActivity = activity;

            // Fade and scale in the animation
            AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeAnimation.setDuration(200);
            // Scales from zero to full size around the view's own centre (pivot 0.5, 0.5).
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            // Show the daily word; from now on a resume keeps it shown.
            splashActivity.dailyWordReady = true;
            new Handler().postDelayed(new SplashDelayedRunnable(splashActivity), 750);
            splashActivity.dailyWordContainer.setVisibility(View.VISIBLE);
            // A view runs one animation at a time, so the fade and the scale run together in a set.
            AnimationSet showAnimation = new AnimationSet(false);
            showAnimation.addAnimation(fadeAnimation);
            showAnimation.addAnimation(scaleAnimation);
            splashActivity.dailyWordContainer.startAnimation(showAnimation);
        } else {
            // Start the splash animation right away
            SplashActivity.animateTitleLogo(activity);
        }
    }
}
