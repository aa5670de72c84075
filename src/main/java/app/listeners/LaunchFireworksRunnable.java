/*
 * Plays the center extra-large firework by scheduling one CenterXLargeFireworkFrameRunnable for
 * each entry of fireworkFramesVer3, all bound to the same ImageView.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class LaunchFireworksRunnable implements Runnable {

  public final GamePlayActivity activity;

  public LaunchFireworksRunnable(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    int drawableId;
    ImageView view = (ImageView) activity.findViewById(R.id.center_firework_xlarge);

    for (int i = 0; i < activity.fireworkFramesVer3.length; i++) {
      drawableId = activity.fireworkFramesVer3[i];

      // Frame i is posted i*40 ms after run(), about 25 frames per second, so with 10 frames the
      // last shows at 360 ms. new Handler() binds to the calling thread's Looper, so run() must
      // execute on a thread that has one.
      new Handler().postDelayed(
              new CenterXLargeFireworkFrameRunnable(activity, view, drawableId),
              i * 40L);
    }
  }
}
