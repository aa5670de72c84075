// Stand-in for the UMP form-load failure listener (SDK, not served here): a dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentDialog;

public class zzbm
{
    public final ConsentDialog.DismissListener listener;

    public zzbm(ConsentDialog.DismissListener listener)
    {
        this.listener = listener;
    }
}
