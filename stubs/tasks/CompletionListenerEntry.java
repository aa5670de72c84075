// Stand-in for a Task success-listener entry (SDK, not served here): an executor and a listener.
package tasks;

import java.util.concurrent.Executor;

import o4.f_2;

public class CompletionListenerEntry
{
    public final Executor executor;
    public final f_2 listener;

    public CompletionListenerEntry(Executor executor, f_2 listener)
    {
        this.executor = executor;
        this.listener = listener;
    }
}
