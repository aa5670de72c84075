// Stand-in for the UMP form-load failure listener (SDK, not served here): a dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public class zzbm
{
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener)
    {
        this.listener = listener;
    }
}
