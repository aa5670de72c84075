// Stand-in for OnFailureListener (SDK, not served here): Google Play services Task callback.
package com.google.android.gms.tasks;

public interface OnFailureListener
{
    void onFailure(Exception e);
}
