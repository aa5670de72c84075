/*
 * Static wrappers that read and write boolean and string values in the app's default
 * SharedPreferences, each call fetching that instance through preferences().
 */
package us.teltera.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings
{
    public static boolean getBooleanValue(final Context context, String preferenceName, boolean defaultValue) {
        return preferences(context).getBoolean(preferenceName, defaultValue);
    }

    public static void saveBooleanValue(final Context context, final String preferenceName, final boolean preferenceValue) {
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putBoolean(preferenceName, preferenceValue);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static String getStringValue(final Context context, String preferenceName, String defaultValue) {
        return preferences(context).getString(preferenceName, defaultValue);
    }

    private static SharedPreferences preferences(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


}
