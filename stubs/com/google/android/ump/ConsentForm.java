// Stand-in for UMP ConsentForm listeners (SDK, not served here): the form-dismissed callback.
package com.google.android.ump;

public interface ConsentForm
{
    interface OnConsentFormDismissedListener
    {
        void onConsentFormDismissed(FormError formError);
    }
}
