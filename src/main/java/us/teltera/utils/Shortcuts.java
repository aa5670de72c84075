/*
 * One-line helpers for showing a toast of a string resource and saving a single boolean
 * preference.
 */
package us.teltera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * The app's own toast and preference shortcuts.
 */
public class Shortcuts
{
    public static void showToast(Resources resources, int stringId, Context context, int duration)
    {
        Toast.makeText(context, resources.getString(stringId), duration).show();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value)
    {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
