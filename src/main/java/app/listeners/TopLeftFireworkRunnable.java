/*
 * Plays the top-left firework by posting one frame runnable per entry of fireworkFramesVer3, so
 * frame i is shown at i × 40 ms; for example, 10 frames span 0 to 360 ms.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class TopLeftFireworkRunnable implements Runnable {
    public final GamePlayActivity activity;

    public TopLeftFireworkRunnable(GamePlayActivity gamePlayActivity) {
        this.activity = gamePlayActivity;
    }

    @Override
    public final void run() {
        GamePlayActivity gamePlayActivity = this.activity;
        ImageView imageView = (ImageView) gamePlayActivity.findViewById(R.id.top_left_firework);
        for (int i2 = 0; i2 < gamePlayActivity.fireworkFramesVer3.length; i2++) {
            // new Handler() binds to the calling thread's looper, so run must execute on a looper
            // thread such as the main thread.
            new Handler().postDelayed(new TopLeftFireworkFrameRunnable(gamePlayActivity, imageView, gamePlayActivity.fireworkFramesVer3[i2]), i2 * 40);
        }
    }
}
