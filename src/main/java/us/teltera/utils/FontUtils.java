/*
 * Loads a font from the app's assets by file name and applies it, in bold, to a text view; any
 * failure is logged rather than thrown.
 */
package us.teltera.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

public class FontUtils {

    public static final String CALIBRI = "calibri.ttf";

    public static void createCustomFont(Context context, TextView textView, String fontname) {

        try {
            // загрузка шрифта из папки шрифтов в ресурсах
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fontname);
            // Bold is forced whatever style the view had before.
            textView.setTypeface(typeFace, Typeface.BOLD);
        } catch (Exception ex) {
            Log.e("createCustomFont ERR", ex.toString());
            ex.printStackTrace();
        }
    }



}
