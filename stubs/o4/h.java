// Stand-in for Task (SDK, not served here): Google Play services Task (tasks.Task, tasks.BackgroundTask).
package o4;

import android.app.Activity;

import errors.ApiRequestException;

public abstract class h<T>
{
    public abstract h<T> addOnCompleteListener(Activity activity, d_2<T> listener);

    /** getResult(Class): the result, or the failure rethrown. */
    public abstract T getResult(Class<? extends Exception> exceptionType) throws ApiRequestException;

    /** isSuccessful. */
    public abstract boolean n();

    /** getResult. */
    public abstract T j();
}
