/*
 * Swaps one drawable into a game-screen ImageView when run, so each posted instance shows one
 * frame; the view and resource id are fixed at construction.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;

public class CenterFireworkFrameRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final ImageView view;
    public final int drawableId;

    public CenterFireworkFrameRunnable(GamePlayActivity activity, ImageView view, int drawableId) {

        this.activity = activity;
        this.view = view;
        this.drawableId = drawableId;
    }

    @Override
    public void run() {
        // ContextCompat resolves the drawable against the activity's theme on every API level, and
        // the lookup happens at run time, not at construction.
        Drawable image = androidx.core.content.ContextCompat.getDrawable(activity, drawableId);
        view.setImageDrawable(image);
    }
}
