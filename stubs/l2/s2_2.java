// Stand-in for the Mobile Ads start-up listener (SDK, not served here): plain holder.
package l2;

public class s2_2
{
    public final t2_2 manager;

    public s2_2(t2_2 manager)
    {
        this.manager = manager;
    }
}
