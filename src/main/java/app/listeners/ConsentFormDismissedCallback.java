/*
 * Runs after the consent form closes: logs any form error as "code: message", then, with or
 * without an error, starts ad setup if the stored consent information now allows ad requests.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzj;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import us.teltera.trueorfalse.SplashActivity;

public final class ConsentFormDismissedCallback implements ConsentForm.OnConsentFormDismissedListener {

  public final SplashActivity activity;

  public ConsentFormDismissedCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConsentFormDismissed(FormError formError) {

    if (formError != null) {
      Log.w(
          "ContentValues",
          String.format(
              "%s: %s",
              formError.errorCode, formError.message));
    }

    // The cast exposes canRequestAds on the stored consent information; when it returns false
    // nothing more happens here.
    if (((zzj) activity.consentInformation).canRequestAds()) {
      activity.initAds();
    }
  }
}
