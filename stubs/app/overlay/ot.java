// Stand-in for the Mobile Ads initialization listener (SDK, not served here): no-op.
package app.overlay;

public class ot
{
}
