// Stand-in for LoadAdError (SDK, not served here): Google Mobile Ads load error (e2.k_2).
package com.google.android.gms.ads;

public class LoadAdError
{
    public final int code;
    public final String message;

    public LoadAdError(int code, String message)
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
