// Stand-in for ConsentInformation (SDK, not served here): UMP consent information.
package p4;

public interface c_2
{
    /** canRequestAds. */
    boolean a();
}
