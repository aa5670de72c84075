// Stand-in for UMP ConsentForm listeners (SDK, not served here): the form-dismissed callback.
package consent;

public interface ConsentDialog
{
    interface DismissListener
    {
        void onConsentFailed(FormError formError);
    }
}
