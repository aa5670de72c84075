// Stand-in for UMP ConsentInformation listeners (SDK, not served here): update success and failure callbacks.
package consent;

public interface ConsentInfo
{
    interface ConsentRequestCallback
    {
        void onRequestComplete();
    }

    interface ConsentRequestFailureCallback
    {
        void onRequestFailed(FormError formError);
    }
}
