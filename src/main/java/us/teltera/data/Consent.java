/*
 * Builds the consent SDK's form with personalized and non-personalized ad options, loads it, and
 * shows it from the load callback. The one-argument overload supplies a fixed privacy policy URL
 * and passes it to the two-argument one. The form must finish loading before it can be shown,
 * which is why show() is called inside onConsentFormLoaded through the static form field.
 */
package us.teltera.data;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class Consent
{
    /**
     * Static so the anonymous listener can reach the built form; each call to showConsentForm
     * replaces it.
     */
    public static ConsentForm form;

    public static void showConsentForm(Activity context)
    {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://policy.example/android_game/policy/trueorfalse.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        showConsentForm(context, privacyUrl);
    }

    public static void showConsentForm(Activity context, URL privacyUrl)
    {
        form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d("consent_debug", errorDescription);

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        form.load();
    }
}
