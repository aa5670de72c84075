package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * The app's own toast and preference shortcuts (not part of the push SDK, despite the package).
 */
public class u0_2
{
    public static void g(Resources resources, int stringId, Context context, int duration)
    {
        Toast.makeText(context, resources.getString(stringId), duration).show();
    }

    public static void f(SharedPreferences preferences, String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
    }
}
