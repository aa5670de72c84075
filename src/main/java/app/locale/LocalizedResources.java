package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import us.teltera.data.Settings;
import us.teltera.trueorfalse.R;

public class LocalizedResources
{
    /**
     * The resources of the language saved under pref_key_language in the default preferences, or
     * the context's own resources when none is saved.
     */
    public static Resources get(Context context)
    {
        String language = Settings.getStringValue(context, context.getResources().getString(R.string.pref_key_language), null);
        if (language == null)
            return context.getResources();

        // The current configuration is copied so only the locale changes and the context's own
        // configuration is left untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // A new configuration context is built on every call.
        return context.createConfigurationContext(configuration).getResources();
    }
}
