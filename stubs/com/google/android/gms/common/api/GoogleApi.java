// Stand-in for GoogleApi (SDK, not served here): runs a Play Games call at once and answers with a completed Task.
package com.google.android.gms.common.api;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;

public class GoogleApi
{
    public final Activity activity;

    public GoogleApi(Activity activity)
    {
        this.activity = activity;
    }

    /** doRead/doWrite (kind 0/1) of a TaskApiCall. */
    public Task d(int kind, e3.TaskApiCall call)
    {
        return new BackgroundTaskImpl<>(call.a.a(this), null);
    }
}
