// Stand-in for OnCompleteListener (SDK, not served here): Google Play services Task callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T>
{
    void onComplete(Task<T> task);
}
