// Stand-in for ConsentRequestParameters (SDK, not served here): UMP request parameters, with its Builder.
package com.google.android.ump;

public class ConsentRequestParameters
{
    public ConsentRequestParameters(Builder builder)
    {
    }

    public static class Builder
    {
    }
}
