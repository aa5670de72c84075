// Stand-in for the UMP form-loaded listener (SDK, not served here): an activity and a dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public class zzbl
{
    public final Activity activity;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }
}
