// Stand-in for the UMP form-loaded listener (SDK, not served here): an activity and a dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentDialog;

public class zzbl
{
    public final Activity activity;
    public final ConsentDialog.DismissListener listener;

    public zzbl(Activity activity, ConsentDialog.DismissListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }
}
