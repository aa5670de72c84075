// Stand-in for AdRequest (SDK, not served here): Google Mobile Ads request and its Builder (e2.e_2 / e2.e_2.a_2).
package com.google.android.gms.ads;

public class AdRequest
{
    public AdRequest(Builder builder)
    {
    }

    public static class Builder
    {
    }
}
