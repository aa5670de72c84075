// Stand-in for OnSuccessListener (SDK, not served here): Google Play services Task callback.
package o4;

public interface f_2
{
    void l(Object result);
}
