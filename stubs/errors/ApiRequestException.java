// Stand-in for ApiException (SDK, not served here): a failed Google Play services call (d3.a_2).
package errors;

public class ApiRequestException extends Exception
{
    public final int statusCode;

    public ApiRequestException(int statusCode)
    {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }
}
