// Stand-in for ApiException (SDK, not served here): a failed Google Play services call (d3.a_2).
package com.google.android.gms.common.api;

public class ApiException extends Exception
{
    public final int statusCode;

    public ApiException(int statusCode)
    {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }
}
