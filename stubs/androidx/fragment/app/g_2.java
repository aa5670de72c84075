// Stand-in for FullScreenContentCallback (SDK, not served here): Google Mobile Ads full-screen content callback.
package androidx.fragment.app;

import ads.FullScreenError;

public abstract class g_2
{
    /** The ad was dismissed. */
    public void k()
    {
    }

    /** The ad failed to show. */
    public void m(FullScreenError error)
    {
    }
}
