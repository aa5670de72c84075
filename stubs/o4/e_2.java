// Stand-in for OnFailureListener (SDK, not served here): Google Play services Task callback.
package o4;

public interface e_2
{
    void s(Exception e);
}
