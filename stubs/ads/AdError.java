// Stand-in for LoadAdError (SDK, not served here): Google Mobile Ads load error (e2.k_2).
package ads;

public class AdError
{
    public final int code;
    public final String message;

    public AdError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString()
    {
        return "{ Code: " + code + " Message: " + message + " }";
    }
}
