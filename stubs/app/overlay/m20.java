// Stand-in for Mobile Ads executors (SDK, not served here): plain executors.
package app.overlay;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class m20
{
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
