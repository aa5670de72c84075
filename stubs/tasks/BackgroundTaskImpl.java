// Stand-in for TaskImpl (SDK, not served here; o4.x_2): a Task that is complete at once; listeners run on the main looper.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * The task is complete from construction, and the Activity given to addOnCompleteListener is
 * ignored, unlike Play services, which drops the listener when that activity stops. In this stub a
 * failed getResult() throws IllegalStateException rather than RuntimeExecutionException, and
 * getResult(Class) ignores its argument and rethrows only ApiException.
 */
public class BackgroundTaskImpl<T> extends Task<T>
{
    public final T result;
    public final Exception failure;
    public final List<CompletionListenerEntry> listeners = new ArrayList<>();

    public BackgroundTaskImpl(T result, Exception failure)
    {
        this.result = result;
        this.failure = failure;
    }

    @Override
    public Task<T> addOnCompleteListener(Activity activity, final OnCompleteListener<T> listener)
    {
        TaskExecutors.MAIN_THREAD.execute(new Runnable()
        {
            public void run()
            {
                listener.onComplete(BackgroundTaskImpl.this);
            }
        });
        return this;
    }

    @Override
    public T getResult(Class<? extends Exception> exceptionType) throws ApiException
    {
        if (failure instanceof ApiException)
        {
            throw (ApiException) failure;
        }
        if (failure != null)
        {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public boolean isSuccessful()
    {
        return failure == null;
    }

    @Override
    public T getResult()
    {
        if (failure != null)
        {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener)
    {
        listeners.add(new CompletionListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, final OnFailureListener listener)
    {
        if (failure != null)
        {
            executor.execute(new Runnable()
            {
                public void run()
                {
                    listener.onFailure(failure);
                }
            });
        }
        return this;
    }

    /** Hands the result to the success listeners added so far (the task is always complete). */
    public void flushIfComplete()
    {
        for (final CompletionListenerEntry entry : listeners)
        {
            if (failure == null)
            {
                entry.executor.execute(new Runnable()
                {
                    public void run()
                    {
                        entry.listener.onSuccess(result);
                    }
                });
            }
        }
        listeners.clear();
    }
}
