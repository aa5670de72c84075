/*
 * Animates the large left firework by posting one LeftLargeFireworkFrameRunnable for each drawable
 * in fireworkFramesVer2, all targeting the left_firework_large ImageView.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class LeftFireworkLargeRunnable implements Runnable {

  public final GamePlayActivity activity;

  public LeftFireworkLargeRunnable(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    int drawableId;
    ImageView view = (ImageView) activity.findViewById(R.id.left_firework_large);

    for (int i = 0; i < activity.fireworkFramesVer2.length; i++) {
      drawableId = activity.fireworkFramesVer2[i];

      // Delays are counted from this call rather than chained, so frame 0 runs right away and
      // frame 5 at 200 ms. An empty frame array schedules nothing.
      new Handler().postDelayed(
              new LeftLargeFireworkFrameRunnable(activity, view, drawableId),
              i * 40L);
    }
  }
}
