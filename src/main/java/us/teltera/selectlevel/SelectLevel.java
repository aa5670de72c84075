/*
 * A RelativeLayout that stores the Context it was built with in a protected field. Each of the
 * three constructors forwards to the matching super constructor, so the view can be created in
 * code or inflated from XML.
 */
package us.teltera.selectlevel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SelectLevel extends RelativeLayout
{
    protected Context context;

    public SelectLevel(Context context)
    {
        super(context);
        this.context = context;
    }

    public SelectLevel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public SelectLevel(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

    }

}
