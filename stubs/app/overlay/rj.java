// Stand-in for the Mobile Ads flag registry (SDK, not served here): plain flags.
package app.overlay;

import android.content.Context;

public class rj
{
    public static final mj J8 = new mj(Boolean.FALSE);

    public static void a(Context context)
    {
    }

    /** Reads a flag's value. */
    public Object a(mj flag)
    {
        return flag.value;
    }
}
