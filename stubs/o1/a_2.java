// Stand-in for ConsumeParams (SDK, not served here): the purchase token to consume.
package o1;

public class a_2
{
    public String a;
}
