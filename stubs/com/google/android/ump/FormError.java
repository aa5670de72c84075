// Stand-in for FormError (SDK, not served here): a UMP error code and message.
package com.google.android.ump;

public class FormError
{
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message)
    {
        this.errorCode = errorCode;
        this.message = message;
    }
}
