// Stand-in for PageIndicatorView (third-party widget, not served here): dots that follow a ViewPager's page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/**
 * This stub draws still dots, counted from the pager adapter, and ignores the AttributeSet, unlike
 * the library, which reads its piv_ XML attributes and animates moves between dots; here FILL only
 * turns the unselected dots into rings.
 */
public class PageIndicatorView extends View
{
    public AnimationType animationType = AnimationType.NONE;
    public float strokeWidth = 1;
    public int selectedColor = Color.WHITE;
    public int unselectedColor = Color.GRAY;
    public int selection;
    public ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAnimationType(AnimationType type)
    {
        animationType = type;
        invalidate();
    }

    public void setStrokeWidth(float width)
    {
        strokeWidth = width;
        invalidate();
    }

    public void setSelectedColor(int color)
    {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color)
    {
        unselectedColor = color;
        invalidate();
    }

    public void setSelection(int position)
    {
        selection = position;
        invalidate();
    }

    /** Follows the pager: the selected dot is the pager's page. */
    public void setViewPager(ViewPager pager)
    {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                setSelection(position);
            }
        });
        setSelection(pager.getCurrentItem());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float radius = getHeight() / 3f;
        float step = radius * 3;
        float start = getWidth() / 2f - step * (count - 1) / 2f;
        for (int index = 0; index < count; index++)
        {
            boolean selected = index == selection;
            // With FILL the selected dot is filled and the others are rings, so equal colours still show it.
            paint.setStyle(selected || animationType != AnimationType.FILL ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
            paint.setColor(selected ? selectedColor : unselectedColor);
            canvas.drawCircle(start + step * index, getHeight() / 2f, radius, paint);
        }
    }
}
