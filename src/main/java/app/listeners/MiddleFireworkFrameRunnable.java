/*
 * Sets one frame of the large center firework. MiddleFireworkRunnable posts one instance per entry
 * of fireworkFramesVer2, each with the center_firework_large view.
 */
package app.listeners;

import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;

public class MiddleFireworkFrameRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final ImageView imageView;
    public final int drawableIndex;

    public MiddleFireworkFrameRunnable(final GamePlayActivity activity, final ImageView imageView, final int drawableIndex) {
        this.activity = activity;
        this.imageView = imageView;
        this.drawableIndex = drawableIndex;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // drawableIndex holds a drawable resource id taken from the frame array, not an array
        // position, and it is resolved at the moment the frame fires.
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, drawableIndex));
    }
}
