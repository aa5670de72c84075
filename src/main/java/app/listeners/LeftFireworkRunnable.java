/*
 * Runs the small left firework animation, turning every id in fireworkFramesVer2 into a
 * LeftFireworkFrameRunnable scheduled against the left_firework ImageView.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class LeftFireworkRunnable implements Runnable {

  public final GamePlayActivity activity;

  public LeftFireworkRunnable(GamePlayActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void run() {

    ImageView view = (ImageView) activity.findViewById(R.id.left_firework);

    for (int i = 0; i < activity.fireworkFramesVer2.length; i++) {

      int drawableId = activity.fireworkFramesVer2[i];

      // Each frame gets its own Handler on the current thread's Looper, and posts are spaced 40 ms
      // apart, so frame 2 appears at 80 ms.
      new Handler().postDelayed(
              new LeftFireworkFrameRunnable(activity, view, drawableId),
              i * 40L);
    }
  }
}
