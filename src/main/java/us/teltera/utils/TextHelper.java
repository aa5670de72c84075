/*
 * Appends a string resource and then the separator, so a run of calls leaves a trailing separator
 * after the last string.
 */
package us.teltera.utils;

import android.content.res.Resources;

/**
 * The app's own text helper.
 */
public class TextHelper
{
    public static void appendString(Resources resources, int stringId, StringBuilder builder, String separator)
    {
        builder.append(resources.getString(stringId));
        builder.append(separator);
    }
}
