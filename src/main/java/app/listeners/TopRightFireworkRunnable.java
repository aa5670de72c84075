/*
 * Plays the top-right firework by posting one frame runnable per entry of fireworkFrames6, so
 * frame i is shown at i × 40 ms; for example, 6 frames span 0 to 200 ms.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class TopRightFireworkRunnable implements Runnable {
    public final GamePlayActivity activity;

    public TopRightFireworkRunnable(GamePlayActivity gamePlayActivity) {
        this.activity = gamePlayActivity;
    }

    @Override
    public final void run() {
        GamePlayActivity gamePlayActivity = this.activity;
        ImageView imageView = (ImageView) gamePlayActivity.findViewById(R.id.top_right_firework);
        for (int i2 = 0; i2 < gamePlayActivity.fireworkFrames6.length; i2++) {
            // new Handler() binds to the calling thread's looper, so run must execute on a looper
            // thread such as the main thread.
            new Handler().postDelayed(new TopRightFireworkFrameRunnable(gamePlayActivity, imageView, gamePlayActivity.fireworkFrames6[i2]), i2 * 40);
        }
    }
}
