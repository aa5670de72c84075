// Stand-in for ConsentInfoUpdateListener (SDK, not served here): the older consent SDK's update callback.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener
{
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
