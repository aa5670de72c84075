// Stand-in for OneSignal (SDK, not served here): keeps init, app id, push-disabled state and tags.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class j3_2
{
    public static Context context;
    public static String appId;
    public static boolean pushDisabled;
    public static final Map<String, String> tags = new HashMap<>();

    /** initWithContext. */
    public static void C(Context c)
    {
        context = c;
    }

    /** setAppId. */
    public static void U(String id)
    {
        appId = id;
    }

    /** disablePush. */
    public static void h(boolean disable)
    {
        pushDisabled = disable;
    }

    /** sendTag. */
    public static void S(String key, String value)
    {
        tags.put(key, value);
    }
}
