/*
 * Plays the right firework by posting a RightFireworkFrameRunnable for each drawable id in
 * fireworkFramesVer3 onto the right_firework ImageView.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class RightFireworkRunnable implements Runnable {

  public final GamePlayActivity activity;

  public RightFireworkRunnable(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    int drawableId;
    ImageView view = (ImageView) activity.findViewById(R.id.right_firework);

    for (int i = 0; i < activity.fireworkFramesVer3.length; i++) {
      drawableId = activity.fireworkFramesVer3[i];

      // Uses the same frame set as the center extra-large firework. Frame i lands at i*40 ms, so
      // the fourth frame (i=3) shows at 120 ms.
      new Handler().postDelayed(
              new RightFireworkFrameRunnable(activity, view, drawableId),
              i * 40L);
    }
  }
}
