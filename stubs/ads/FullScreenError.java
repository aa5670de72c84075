// Stand-in for AdError (SDK, not served here): Google Mobile Ads full-screen show error (e2.a_2).
package ads;

public class FullScreenError
{
}
