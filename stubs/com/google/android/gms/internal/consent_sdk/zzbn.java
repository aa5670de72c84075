// Stand-in for the UMP consent form source (SDK, not served here): no form is required.
package com.google.android.gms.internal.consent_sdk;

public class zzbn
{
    /** loadAndShowConsentFormIfRequired: no form is required, so the form is reported dismissed. */
    public void b(zzbl onLoaded, zzbm onFailed)
    {
        onLoaded.listener.onConsentFormDismissed(null);
    }
}
