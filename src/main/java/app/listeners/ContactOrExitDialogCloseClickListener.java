/*
 * Handles two splash-screen buttons by action code: 0 closes the exit dialog if it is shown, any
 * other value opens an email composer pre-filled with subject, body and device details. The send
 * intent is narrowed by a mailto selector so only mail apps are offered, and a toast appears when
 * none exists.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import us.teltera.trueorfalse.SoundPoolPlayer;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class ContactOrExitDialogCloseClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public ContactOrExitDialogCloseClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SplashActivity activity = this.activity;
                // Throws NullPointerException at once if no activity was supplied, before any
                // sound or UI work.
                Objects.requireNonNull(activity);
                SoundPoolPlayer.playClick();
                // toggleExitDialog runs only while the dialog is shown, so a tap on a closed
                // dialog just plays the click.
                if (activity.exitDialogShown) {
                    activity.toggleExitDialog();
                    return;
                }
                return;
            default:
                SplashActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                SoundPoolPlayer.playClick();
                // This SENDTO intent with an empty mailto URI serves only as the selector below,
                // limiting the chooser to apps that handle mailto.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@contact.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", activity2.resources.getString(R.string.contact_subject));
                // The body opens with blank lines for the user's own text, then the localized
                // contact text and lines giving manufacturer, model, Android release, API level
                // and the app version string, each ending in "\n\r".
                intent2.putExtra("android.intent.extra.TEXT", "\n\r\n\r\n\r\n\r\n\r" + activity2.resources.getString(R.string.contact_content) + "\n\r" + activity2.resources.getString(R.string.contact_info_model) + " " + Build.MANUFACTURER + " (" + Build.MODEL + ")\n\r" + activity2.resources.getString(R.string.contact_info_system_version) + " Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ").\n\r" + activity2.resources.getString(R.string.contact_info_app_version) + " 1.6.54");
                intent2.setSelector(intent);
                // resolveActivity returns null when no installed app matches; otherwise
                // startActivity would throw ActivityNotFoundException.
                if (intent2.resolveActivity(activity2.getPackageManager()) != null) {
                    activity2.startActivity(Intent.createChooser(intent2, activity2.resources.getString(R.string.contact_send_email)));
                    return;
                } else {
                    Toast.makeText(activity2, activity2.resources.getString(R.string.contact_error), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
