/*
 * When run, loads the drawable named by drawableId through the activity as context and sets it on
 * the held image view.
 */
package app.listeners;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import us.teltera.trueorfalse.GamePlayActivity;

public class TopCenterFireworkFrameRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final ImageView imageView;
    public final int drawableId;

    public TopCenterFireworkFrameRunnable(GamePlayActivity activity, ImageView imageView, int drawableId){
        this.activity = activity;
        this.imageView = imageView;
        this.drawableId = drawableId;
    }

    @Override
    public void run() {
        // The drawable is resolved at run time, not at construction, and because this touches a
        // view it belongs on the main thread.
        imageView.setImageDrawable(ContextCompat.getDrawable(activity, drawableId));
    }
}
