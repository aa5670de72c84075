package us.teltera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    private static final String PREFS_NAME = "us.teltera.trueorfalse";




    /**
     * Загружаем булево значение
     * @param key ключ значения
     * @return Boolean значение
     */
    public static Boolean loadBooleanValue(Context context, String key) {
        // A null context or a missing key both read as false.
        if (context != null) {
            // Mode 0 is MODE_PRIVATE; all values share the one PREFS_NAME file.
            SharedPreferences sPref = context.getSharedPreferences(PREFS_NAME, 0);
            return sPref.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * Сохранение булевого значения в настройках приложения
     * @param key  ключ значения
     * @param value сохраняемое значение
     */
    public static void saveBooleanValue(Context context, String key, Boolean value) {
        if (context != null) {
            SharedPreferences sPref = context.getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putBoolean(key, value);
            // apply writes to disk asynchronously, but a read right after already sees the new
            // value.
            ed.apply();
        }
    }

    /**
     * Проверка доступности интернета
     * @param context контекст
     * @return true доступность сети
     */
    public static boolean isInternetOn(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online, so a request may still fail.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }


}
