/*
 * Applies the chosen language to the game screen's dialogs. It first refreshes the activity's
 * localized resources, then sets the report and exit dialog texts from them, and finally swaps the
 * image buttons to the variants for the stored language code.
 */
package app.listeners;

import us.teltera.data.Settings;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import app.locale.LocalizedResources;

public class LocalizeDialogsRunnable implements Runnable {

    public final GamePlayActivity activity;

    public LocalizeDialogsRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // appResources is replaced first because the three setText calls below read their strings
        // from it, and ShowResultRunnable later takes its dialog titles from it as well.
        activity.appResources = LocalizedResources.get(activity);
        activity.reportText.setText(activity.appResources.getString(R.string.report_question));
        activity.exitDialogTitle.setText(activity.appResources.getString(R.string.exit_dialog_title));
        activity.exitDialogDesc.setText(activity.appResources.getString(R.string.exit_desc));
        // The key is read from the default resources, and the default value is null, so a language
        // that was never saved reads as null.
        String currLang = Settings.getStringValue(activity,
                activity.getResources().getString(R.string.pref_key_language), null);
        // With no saved language, every button keeps the image it already had.
        if (currLang != null) {
            // Each known code sets the same four buttons: exit No and Yes, reference Next and
            // summary Close. An unlisted code, for example fr, matches no case and changes
            // nothing.
            switch (currLang) {
                case "es": // Spanish
                    activity.exitDialogNoButton.setImageResource(R.drawable.dialog_no_button_es);
                    activity.exitDialogYesButton.setImageResource(R.drawable.dialog_yes_button_es);
                    activity.referenceDialogNextButton.setImageResource(R.drawable.reference_next_es);
                    activity.summaryDialogNextButton.setImageResource(R.drawable.summary_close_es);
                    break;
                case "en": // English
                    activity.exitDialogNoButton.setImageResource(R.drawable.dialog_no_button_en);
                    activity.exitDialogYesButton.setImageResource(R.drawable.dialog_yes_button_en);
                    activity.referenceDialogNextButton.setImageResource(R.drawable.reference_next_en);
                    activity.summaryDialogNextButton.setImageResource(R.drawable.summary_close_en);
                    break;
                case "pt": // Portuguese
                    activity.exitDialogNoButton.setImageResource(R.drawable.dialog_no_button_pt);
                    activity.exitDialogYesButton.setImageResource(R.drawable.dialog_yes_button_pt);
                    activity.referenceDialogNextButton.setImageResource(R.drawable.reference_next_pt);
                    activity.summaryDialogNextButton.setImageResource(R.drawable.summary_close_pt);
                    break;
                case "hu": // Hungarian
                    activity.exitDialogNoButton.setImageResource(R.drawable.dialog_no_button_hu);
                    activity.exitDialogYesButton.setImageResource(R.drawable.dialog_yes_button_hu);
                    activity.referenceDialogNextButton.setImageResource(R.drawable.reference_next_hu);
                    activity.summaryDialogNextButton.setImageResource(R.drawable.summary_close_hu);
                    break;
            }
        }
    }
}
