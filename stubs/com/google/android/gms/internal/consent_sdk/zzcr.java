// Stand-in for the UMP main-thread check (SDK, not served here): no-op.
package com.google.android.gms.internal.consent_sdk;

public class zzcr
{
    public static void a()
    {
    }
}
