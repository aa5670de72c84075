/*
 * Shows one frame of the large left firework: when run, it resolves drawableId through
 * ContextCompat with the gameplay activity as Context and puts the result on view.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;

public class LeftLargeFireworkFrameRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final ImageView view;
    public final int drawableId;

    public LeftLargeFireworkFrameRunnable(GamePlayActivity activity, ImageView view, int drawableId) {
        this.activity = activity;
        this.view = view;
        this.drawableId = drawableId;
    }

    @Override
    public void run() {
        // The lookup happens when the runnable fires, not when it is built, so a whole queue of
        // frames can be created cheaply up front.
        Drawable image = androidx.core.content.ContextCompat.getDrawable(activity, drawableId);

        view.setImageDrawable(image);
    }
}
