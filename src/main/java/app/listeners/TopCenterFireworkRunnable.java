/*
 * Drives the top-center firework by wrapping each id in fireworkFramesVer2 in a
 * TopCenterFireworkFrameRunnable and posting it for the top_center_firework ImageView.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class TopCenterFireworkRunnable implements Runnable {

  public final GamePlayActivity activity;

  public TopCenterFireworkRunnable(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    int drawableId;
    // The view is looked up once, and the same reference is handed to every frame runnable.
    ImageView view = (ImageView) activity.findViewById(R.id.top_center_firework);

    for (int i = 0; i < activity.fireworkFramesVer2.length; i++) {
      drawableId = activity.fireworkFramesVer2[i];

      // All frames are queued at once in 40 ms steps. A later run() call queues a second,
      // overlapping sequence rather than restarting the first, since nothing cancels earlier
      // posts.
      new Handler().postDelayed(
              new TopCenterFireworkFrameRunnable(activity, view, drawableId),
              i * 40L);
    }
  }
}
