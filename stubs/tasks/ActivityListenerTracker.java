// Stand-in for the Task listeners' activity tracker (SDK, not served here): keeps the entries of an activity.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListenerTracker
{
    public final List<CompletionListenerEntry> entries = new ArrayList<>();

    public static ActivityListenerTracker of(Activity activity)
    {
        return new ActivityListenerTracker();
    }

    public void add(CompletionListenerEntry entry)
    {
        entries.add(entry);
    }
}
