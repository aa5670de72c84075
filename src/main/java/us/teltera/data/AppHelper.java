/*
 * Lazily creates one shared AppHelper and hands out the app's private SharedPreferences file,
 * named by Constants.PACKAGE_NAME.
 */
package us.teltera.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppHelper
{
    public static AppHelper _instance = null;

    private AppHelper()
    {
    }

    public static AppHelper getSingleton()
    {
        // Created on the first call; later calls return the same instance.
        if (_instance == null)
            _instance = new AppHelper();

        return _instance;
    }

    public SharedPreferences getAppSharedPreferences(Context context)
    {
        return context.getSharedPreferences(Constants.PACKAGE_NAME, Context.MODE_PRIVATE);
    }
}
