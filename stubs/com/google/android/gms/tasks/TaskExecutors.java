// Stand-in for TaskExecutors (SDK, not served here): the main-thread executor (o4.j_2.a).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors
{
    public static final Executor MAIN_THREAD = new Executor()
    {
        public void execute(Runnable command)
        {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
