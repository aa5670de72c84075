// Stand-in for Task (SDK, not served here): Google Play services Task (tasks.Task, tasks.BackgroundTask).
package com.google.android.gms.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;

public abstract class Task<T>
{
    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    /** getResult(Class): the result, or the failure rethrown. */
    public abstract T getResult(Class<? extends Exception> exceptionType) throws ApiException;

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
