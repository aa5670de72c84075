/*
 * Shows one drawable frame in an ImageView when run; the view and resource id are fixed at
 * construction, and the game activity serves only as the context for the lookup.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;

public class CenterXLargeFireworkFrameRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final int drawableId;
    public final ImageView view;

    public CenterXLargeFireworkFrameRunnable(GamePlayActivity activity, ImageView view, int drawableId) {

        this.activity = activity;
        this.view = view;
        this.drawableId = drawableId;
    }

    @Override
    public void run() {

        // ContextCompat picks the right drawable lookup for the device's API level, using the
        // activity's theme; nothing is cached between runs.
        Drawable image = androidx.core.content.ContextCompat.getDrawable(activity, drawableId);
        view.setImageDrawable(image);
    }
}
