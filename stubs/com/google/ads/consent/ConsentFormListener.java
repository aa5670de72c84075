// Stand-in for ConsentFormListener (SDK, not served here): the older consent SDK's form callbacks (an abstract class).
package com.google.ads.consent;

public abstract class ConsentFormListener
{
    public void onConsentFormLoaded()
    {
    }

    public void onConsentFormOpened()
    {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
    {
    }

    public void onConsentFormError(String errorDescription)
    {
    }
}
