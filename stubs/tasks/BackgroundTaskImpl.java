// Stand-in for TaskImpl (SDK, not served here; o4.x_2): a Task that is complete at once; listeners run on the main looper.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import errors.ApiRequestException;
import o4.d_2;
import o4.e_2;
import o4.f_2;
import o4.h;

public class BackgroundTaskImpl<T> extends h<T>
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
    public h<T> addOnCompleteListener(Activity activity, final d_2<T> listener)
    {
        CallbackExecutors.MAIN.execute(new Runnable()
        {
            public void run()
            {
                listener.i(BackgroundTaskImpl.this);
            }
        });
        return this;
    }

    @Override
    public T getResult(Class<? extends Exception> exceptionType) throws ApiRequestException
    {
        if (failure instanceof ApiRequestException)
        {
            throw (ApiRequestException) failure;
        }
        if (failure != null)
        {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public boolean n()
    {
        return failure == null;
    }

    @Override
    public T j()
    {
        if (failure != null)
        {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /** addOnSuccessListener. */
    public h<T> e(Executor executor, f_2 listener)
    {
        listeners.add(new CompletionListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    /** addOnFailureListener. */
    public h<T> addOnFailureListener(Executor executor, final e_2 listener)
    {
        if (failure != null)
        {
            executor.execute(new Runnable()
            {
                public void run()
                {
                    listener.s(failure);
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
                        entry.listener.l(result);
                    }
                });
            }
        }
        listeners.clear();
    }
}
