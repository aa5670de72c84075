// Stand-in for ConsentInformation (SDK, not served here): UMP consent information and its update callbacks.
package com.google.android.ump;

public interface ConsentInformation
{
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
