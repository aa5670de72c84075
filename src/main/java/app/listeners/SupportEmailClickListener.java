/*
 * On click, plays the click sound and opens an e-mail chooser whose message reports a question,
 * given as reportText, along with the device maker, model, Android release, API level and app
 * version. The body text is built in one StringBuilder, with strings coming from
 * activity.appResources. If no app can take the intent, a long toast shows an error instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.utils.TextHelper;

public final class SupportEmailClickListener implements View.OnClickListener {

    public final GamePlayActivity activity;
    public final String reportText;

    public SupportEmailClickListener(GamePlayActivity activity, final String reportText) {
        this.activity = activity;
        this.reportText = reportText;
    }
    
    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();

        // Restrict the chooser to e-mail apps
        Intent selectorIntent = new Intent("android.intent.action.SENDTO");
        // A SENDTO intent with a bare mailto URI, used below as the selector, matches only e-mail
        // apps; the SEND intent carries the recipient, subject and body.
        selectorIntent.setData(Uri.parse("mailto:"));
        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        emailIntent.putExtra("android.intent.extra.SUBJECT", activity.appResources.getString(R.string.contact_subject));

        // Build the message body with the reported question and device info
        StringBuilder builder = new StringBuilder();
        // Five line breaks come first, leaving empty lines at the top of the body before the
        // generated text.
        builder.append("\n\r\n\r\n\r\n\r\n\r");
        TextHelper.appendString(activity.appResources, R.string.contact_content, builder, "\n\r");
        builder.append(activity.appResources.getString(R.string.report_question));
        builder.append(": ");
        builder.append(reportText);
        builder.append("\n\r");
        TextHelper.appendString(activity.appResources, R.string.contact_info_model, builder, " ");
        builder.append(Build.MANUFACTURER);
        builder.append(" (");
        builder.append(Build.MODEL);
        builder.append(")\n\r");
        TextHelper.appendString(activity.appResources, R.string.contact_info_system_version, builder, " Android ");
        emailIntent.putExtra("android.intent.extra.TEXT",
                builder.append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(").\n\r")
                .append(activity.appResources.getString(R.string.contact_info_app_version)).append(" ").append("1.6").append(".")
                .append(54).toString());
        emailIntent.setSelector(selectorIntent);

        // The chooser is shown only when some app resolves the selector-restricted intent;
        // otherwise the user gets the contact error toast.
        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(emailIntent, activity.appResources.getString(R.string.contact_send_email)));
        } else {
            Toast.makeText(activity, activity.appResources.getString(R.string.contact_error), Toast.LENGTH_LONG).show();
        }
    }
}
