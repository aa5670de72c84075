// Stand-in for ConsumeParams (SDK, not served here): the purchase token to consume.
package com.android.billingclient.api;

public class ConsumeParams
{
    public String a;
}
