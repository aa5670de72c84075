// Stand-in for CircleProgressView (third-party widget, not served here): a circular bar with a value and text.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey ring, a bar arc clockwise from the top and centred text, ignoring the library's XML
 * attributes; for example, value 15 of maxValue 30 sweeps 180 degrees.
 */
public class CircleProgressView extends View
{
    public float value;
    public float maxValue = 30;
    public String text = "";
    public TextMode textMode = TextMode.TEXT;
    public int barColor = Color.GREEN;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setBarColor(int color)
    {
        barColor = color;
        invalidate();
    }

    public void setTextMode(TextMode mode)
    {
        textMode = mode;
        invalidate();
    }

    public void setText(String text)
    {
        this.text = text;
        invalidate();
    }

    public void setValue(float value)
    {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        RectF box = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(box, 0, 360, false, paint);
        paint.setColor(barColor);
        canvas.drawArc(box, -90, 360 * Math.min(value, maxValue) / maxValue, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3);
        String shown = textMode == TextMode.VALUE ? String.valueOf((int) value) : text;
        canvas.drawText(shown, size / 2, size / 2 + size / 9, paint);
    }
}
