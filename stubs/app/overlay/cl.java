// Stand-in for Mobile Ads start-up switches (SDK, not served here): both off.
package app.overlay;

public class cl
{
    public static final cl a = new cl();
    public static final cl b = new cl();

    public Object e()
    {
        return Boolean.FALSE;
    }
}
