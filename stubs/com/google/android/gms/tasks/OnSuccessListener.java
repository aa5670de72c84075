// Stand-in for OnSuccessListener (SDK, not served here): Google Play services Task callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener
{
    void onSuccess(Object result);
}
