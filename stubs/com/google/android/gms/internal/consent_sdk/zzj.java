// Stand-in for the UMP ConsentInformation implementation (SDK, not served here): updates succeed, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInfo;

public class zzj implements p4.c_2
{
    @Override
    public boolean a()
    {
        return true;
    }

    /** requestConsentInfoUpdate: answers success, posted to the main looper. */
    public void b(Activity activity, p4.d_2 params, final ConsentInfo.ConsentRequestCallback onSuccess,
            ConsentInfo.ConsentRequestFailureCallback onFailure)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                onSuccess.onRequestComplete();
            }
        });
    }
}
