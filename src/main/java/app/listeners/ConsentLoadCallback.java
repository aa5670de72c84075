/*
 * Handles a successful consent-information update for the splash activity by routing to
 * ConsentFormDismissedCallback. If canRequestAds() already reports true, that callback is invoked
 * at once with a null argument. Otherwise the work goes through consentSource.b, which receives
 * two wrappers around the same callback.
 */
package app.listeners;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import com.google.android.ump.ConsentInformation;
import us.teltera.trueorfalse.SplashActivity;

public final class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

  public final SplashActivity activity;

  public ConsentLoadCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConsentInfoUpdateSuccess() {

    // One instance is created per update, and both branches below hand this same instance on.
    ConsentFormDismissedCallback consentUpdateCallback = new ConsentFormDismissedCallback(activity);

      if (zza.a(activity).b().canRequestAds()) {
        consentUpdateCallback.onConsentFormDismissed(null);
      } else {
        zzbn consentSource = zza.a(activity).c();

        zzcr.a();

        // zzbl receives both the activity and the callback, while zzbm receives only the callback;
        // both wrap the instance created above.
        consentSource.b(
                new zzbl(activity, consentUpdateCallback),
                new zzbm(consentUpdateCallback));
      }
  }
}
