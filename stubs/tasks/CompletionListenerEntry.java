// Stand-in for a Task success-listener entry (SDK, not served here): an executor and a listener.
package tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;

public class CompletionListenerEntry
{
    public final Executor executor;
    public final OnSuccessListener listener;

    public CompletionListenerEntry(Executor executor, OnSuccessListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }
}
