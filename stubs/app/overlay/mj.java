// Stand-in for a Mobile Ads flag (SDK, not served here): holds its value.
package app.overlay;

public class mj
{
    public final Object value;

    public mj(Object value)
    {
        this.value = value;
    }
}
