// Stand-in for ConsentRequestParameters (SDK, not served here): UMP request parameters, with its Builder (a_2).
package p4;

public class d_2
{
    public d_2(a_2 builder)
    {
    }

    public static class a_2
    {
    }
}
