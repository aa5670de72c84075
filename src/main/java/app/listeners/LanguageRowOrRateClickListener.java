/*
 * Handles settings language rows and the splash rate button by action: 0 selects Spanish ("es"), 1
 * Hungarian ("hu"), any other value opens the app's store page. The link first tries the market
 * scheme, handled by an installed store app, and falls back to the web address when no app handles
 * it.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class LanguageRowOrRateClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public LanguageRowOrRateClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) this.activity;
                // The checkbox and code travel together, so selectLanguage gets the row to tick
                // and the language to store.
                configActivity.selectLanguage(configActivity.spanishCheckBox, "es");
                return;
            case 1:
                ConfigActivity configActivity2 = (ConfigActivity) this.activity;
                configActivity2.selectLanguage(configActivity2.hungarianCheckBox, "hu");
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                Objects.requireNonNull(splashActivity);
                SoundPoolPlayer.playClick();
                // The package name comes from the running app, so both links point at this app's
                // own listing.
                String packageName = splashActivity.getPackageName();
                try {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
