// Stand-in for the UMP entry point (SDK, not served here): consent information and form source.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import com.google.android.ump.ConsentInformation;

public class zza
{
    private static final zza INSTANCE = new zza();

    public final zzj information = new zzj();
    public final zzbn forms = new zzbn();

    public static zza a(Context context)
    {
        return INSTANCE;
    }

    public ConsentInformation b()
    {
        return information;
    }

    public zzbn c()
    {
        return forms;
    }
}
