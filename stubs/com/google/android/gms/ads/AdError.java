// Stand-in for AdError (SDK, not served here): Google Mobile Ads full-screen show error (e2.a_2).
package com.google.android.gms.ads;

public class AdError
{
}
