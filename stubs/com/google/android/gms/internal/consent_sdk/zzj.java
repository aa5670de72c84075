// Stand-in for the UMP ConsentInformation implementation (SDK, not served here): updates succeed, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class zzj implements ConsentInformation
{
    @Override
    public boolean canRequestAds()
    {
        return true;
    }

    /** Answers success, posted to the main looper. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure)
    {
        // Always succeeds; onFailure is never called, unlike UMP.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }
}
