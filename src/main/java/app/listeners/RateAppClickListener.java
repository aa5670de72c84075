/*
 * Submit handler for the splash screen's rate dialog, driven by the stored selected_stars count.
 * With zero stars it only shows a toast asking for a selection. Five or more stars opens this
 * app's store page, and one to four shows the rate_success toast; in both rated cases
 * dontshowagain is saved, the dialog closes and the rate button stops taking clicks.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;
import us.teltera.utils.Shortcuts;

public final class RateAppClickListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final SplashActivity activity;

    public RateAppClickListener(SplashActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        if (activity.preferences.getInt("selected_stars", 0) > 0) {
            // Example: 5 stars passes this test and opens the store, while 3 stars gets the toast
            // instead.
            if (activity.preferences.getInt("selected_stars", 0) > 4) {
                // The listing is for this app's own package, opened through the market scheme or,
                // if that fails, over https.
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                Shortcuts.showToast(activity.resources, R.string.rate_success, activity, Toast.LENGTH_LONG);
            }
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
            activity.animateDialog(activity.rateUsDialogBg, activity.rateUsDialogContainer, false);
            // Once a rating is handled, the button no longer takes clicks.
            activity.rateUsButton.setClickable(false);
        } else {
            Shortcuts.showToast(activity.resources, R.string.rate_select_stars, activity, Toast.LENGTH_LONG);
        }
    }
}
