/*
 * Gives a view a pressed look: a press animation starts on touch-down, and a release animation
 * runs on lift or cancel, or earlier, as soon as a drag leaves the view's bounds. The animations
 * play on the view found by buttonId, and the listener never consumes the touch, so click handling
 * still runs.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

public class ButtonPressTouchListener implements View.OnTouchListener {

    /**
     * True only between a drag leaving the view and the next up or cancel, meaning the release
     * animation has already played.
     */
    public boolean pressed;
    public final int buttonId;
    public final SelectLevelActivity activity;
    public final Rect hitRect;

    public ButtonPressTouchListener(SelectLevelActivity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
        pressed = false;
        hitRect = new Rect();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit rect is in the parent's coordinates while event x and y are relative to the
        // view, so adding left and top puts the touch in the same space; with left 100, width 50
        // and x 60, the sum 160 falls outside 100 to 150.
        v.getHitRect(hitRect);
        float x = event.getX() + hitRect.left;
        float y = event.getY() + hitRect.top;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Animation AnimScale = AnimationUtils.loadAnimation(activity, R.anim.button_pressed);
            activity.findViewById(buttonId).startAnimation(AnimScale);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The flag makes the release animation play only once per drag, however many move
            // events follow.
            if (!hitRect.contains((int) x, (int) y) && !pressed) {
                pressed = true;
                Animation AnimScale = AnimationUtils.loadAnimation(activity, R.anim.button_released);
                activity.findViewById(buttonId).startAnimation(AnimScale);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The release animation already ran when the finger left the button
            if (pressed) {
                pressed = false;
                return false;
            }
            Animation AnimScale = AnimationUtils.loadAnimation(activity, R.anim.button_released);
            activity.findViewById(buttonId).startAnimation(AnimScale);
        }
        // Every path returns false, so later listeners and the click handler still receive the
        // event.
        return false;
    }
}
