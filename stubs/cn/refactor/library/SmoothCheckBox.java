// Stand-in for SmoothCheckBox (third-party widget, not served here): a round checkbox that shows its checked state.
package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library, a tap never toggles it and setChecked notifies no listener; it only stores
 * the state and redraws.
 */
public class SmoothCheckBox extends View
{
    public boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
        invalidate();
    }

    /** The animation is not drawn here. */
    public void setChecked(boolean checked, boolean animate)
    {
        setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(radius / 5);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? Color.rgb(46, 125, 50) : Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.8f, paint);
    }
}
