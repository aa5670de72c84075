// Stand-in for OneSignal (SDK, not served here): keeps init, app id, push-disabled state and tags.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal
{
    public static Context context;
    public static String appId;
    public static boolean pushDisabled;
    public static final Map<String, String> tags = new HashMap<>();

    public static void initWithContext(Context c)
    {
        context = c;
    }

    public static void setAppId(String id)
    {
        appId = id;
    }

    public static void disablePush(boolean disable)
    {
        pushDisabled = disable;
    }

    public static void sendTag(String key, String value)
    {
        // Only stored locally; OneSignal uploads tags.
        tags.put(key, value);
    }
}
