/*
 * Serves clicks from two screens, chosen by screenId: 0 on the config screen opens the consent
 * form with a privacy policy page picked by device language, and any other value on the splash
 * screen closes the daily word dialog. host is kept as an Object and cast in each branch, so
 * screenId must match the activity passed in or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import us.teltera.data.Consent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class PrivacyOrDailyWordCloseClickListener implements View.OnClickListener {
  public final int screenId;
  public final Object host;

  public PrivacyOrDailyWordCloseClickListener(Activity activity, int screenId) {
    this.screenId = screenId;
    host = activity;
  }

  @Override
  public final void onClick(View view) {

      switch (screenId) {

          case 0: {
              ConfigActivity activity = (ConfigActivity) this.host;
              us.teltera.trueorfalse.SoundPoolPlayer.playClick();

              // When offline, no form is built and the no_internet toast is all the user sees.
              if (SplashActivity.isNetworkAvailable(activity)) {

                  // This default page is kept for any language other than the three checked below.
                  String encodedURL = "https://games-site.example/android_game/policy/trueorfalse.html";
                  URL privacyUrl;

                  // Only the language code is compared, so every Portuguese region picks the _pt
                  // page, while a device set to fr keeps the default.
                  if (Locale.getDefault().getLanguage().equals("pt")) {
                      encodedURL = "https://games-site.example/android_game/policy/trueorfalse_pt.html";
                  } else if (Locale.getDefault().getLanguage().equals("hu")) {
                      encodedURL = "https://games-site.example/android_game/policy/trueorfalse_hu.html";
                  } else if (Locale.getDefault().getLanguage().equals("es")) {
                      encodedURL = "https://games-site.example/android_game/policy/trueorfalse_es.html";
                  }

                  // If the constructor throws, privacyUrl ends up null and is passed on as null.
                  try {
                      privacyUrl = new URL(encodedURL);
                  } catch (MalformedURLException exception) {
                      exception.printStackTrace();
                      privacyUrl = null;
                  }

                  // The form is built with both ad options, kept in Consent so it outlives this
                  // click, and shown once it has loaded.
                  Consent.showConsentForm(activity, privacyUrl);
              } else {
                  Toast.makeText(activity, activity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
              }

              break;
          }

          default: {
              SplashActivity activity = (SplashActivity) this.host;

              us.teltera.trueorfalse.SoundPoolPlayer.playClick();
              // The dailyWordDialogShown guard stops a second tap from replaying the close
              // animation. Clearing the flag lets PushToggleOrDailyWordOpenClickListener open the
              // dialog again.
              if (activity.dailyWordDialogShown) {
                  activity.animateDialog(activity.dailyWordDialogBg, activity.dailyWordDialogContainer, false);
                  activity.dailyWordDialogShown = false;
              }

              return;
          }

      }
  }
}
