// Stand-in for ConsentStatus (SDK, not served here): the older consent SDK's status.
package com.google.ads.consent;

public enum ConsentStatus
{
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
