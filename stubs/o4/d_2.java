// Stand-in for OnCompleteListener (SDK, not served here): Google Play services Task callback.
package o4;

public interface d_2<T>
{
    void i(h<T> task);
}
