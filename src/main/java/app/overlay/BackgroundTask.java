/*
 * Concrete task type that only passes its executor and listener on to TaskBase.
 */
package app.overlay;

import tasks.TaskListener;

public final class BackgroundTask extends TaskBase {
    public BackgroundTask(Executor2 executor2, TaskListener taskListener) {
        super(executor2, taskListener);
    }
}
