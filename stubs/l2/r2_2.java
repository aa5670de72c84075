// Stand-in for a Mobile Ads start-up Runnable (SDK, not served here): runs the manager's initialization (a no-op).
package l2;

import android.content.Context;

public class r2_2 implements Runnable
{
    public final t2_2 manager;
    public final Context context;

    public r2_2(t2_2 manager, Context context, int kind)
    {
        this.manager = manager;
        this.context = context;
    }

    public void run()
    {
        manager.d(context);
    }
}
