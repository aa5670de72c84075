package androidx.fragment.app;

import android.content.res.Resources;

/**
 * The app's own text helper (not part of androidx.fragment, despite the package).
 */
public class d_2
{
    public static void d(Resources resources, int stringId, StringBuilder builder, String separator)
    {
        builder.append(resources.getString(stringId));
        builder.append(separator);
    }
}
