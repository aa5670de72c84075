/*
 * Starts the large center firework by scheduling every frame of fireworkFramesVer2 at once, each
 * as a MiddleFireworkFrameRunnable on the same view.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

/**
 * Plays the middle firework frames 40 ms apart.
 */
public final class MiddleFireworkRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final int action;

    public MiddleFireworkRunnable(GamePlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // The view is looked up once and shared by all queued frames.
        ImageView view = (ImageView) activity.findViewById(R.id.center_firework_large);
        for (int i = 0; i < activity.fireworkFramesVer2.length; i++) {
            // new Handler() binds to the calling thread's Looper, so run needs a thread that has
            // one. Frame i fires at i*40 ms, so frame 0 shows at once and frame 5 at 200 ms.
            new Handler().postDelayed(
                    new MiddleFireworkFrameRunnable(activity, view, activity.fireworkFramesVer2[i]),
                    i * 40L);
        }
    }
}
