/*
 * Keeps two views in step by running each scale animation on both the view with ownId and its
 * partner, each looked up in page on every call.
 */
package pages;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import us.teltera.trueorfalse.R;

/**
 * Scales a level button and its star view down on touch and back up on release, like
 * ButtonPressTouchListener, and leaves the touch unconsumed so the click still fires.
 */
public class LevelTouchListener implements View.OnTouchListener {
    /**
     * This is set once a drag leaves the view and the release animation has already run, so
     * ACTION_UP skips running it again. It is cleared on up or cancel.
     */
    public boolean pressed;
    public final View page;
    public final int ownId;
    public final int partnerId;
    public final Rect hitRect = new Rect();

    public LevelTouchListener(View page, int ownId, int partnerId) {
        this.page = page;
        this.ownId = ownId;
        this.partnerId = partnerId;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getHitRect(hitRect);
        // getHitRect gives the view's bounds in its parent, while event coordinates are
        // view-local, so adding left and top puts both in the same space. For example, a view at
        // left 100, top 200 touched at (10, 20) is tested at (110, 220).
        float x = event.getX() + hitRect.left;
        float y = event.getY() + hitRect.top;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animate(R.anim.button_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!hitRect.contains((int) x, (int) y) && !pressed) {
                pressed = true;
                animate(R.anim.button_released);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressed) {
                pressed = false;
                return false;
            }
            animate(R.anim.button_released);
        }
        return false;
    }

    private void animate(int animId) {
        page.findViewById(ownId).startAnimation(AnimationUtils.loadAnimation(page.getContext(), animId));
        page.findViewById(partnerId).startAnimation(AnimationUtils.loadAnimation(page.getContext(), animId));
    }
}
