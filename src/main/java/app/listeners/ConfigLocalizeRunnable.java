/*
 * Relabels the settings screen in the chosen language. It first replaces the activity's localized
 * resources, then rewrites each label and dialog text from them and refreshes the sign-in label.
 * Finally it swaps the reset dialog's yes and no images for that language's versions. The language
 * code is read from settings twice under the pref_key_language key: once to name the language in
 * the language row and once to pick the button images.
 */
package app.listeners;

import android.content.res.Resources;

import app.locale.LocalizedResources;
import us.teltera.data.Settings;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;

public class ConfigLocalizeRunnable implements Runnable {
    public final ConfigActivity activity;

    public ConfigLocalizeRunnable(ConfigActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Replaced first, so every getString call below reads from the newly fetched resources.
        activity.resources = LocalizedResources.get(activity);

        activity.headerTitle.setText(activity.resources.getString(R.string.settings));
        String usedLanguage = Settings.getStringValue(activity, activity.getResources().getString(R.string.pref_key_language), null);
        assert usedLanguage != null;
        // The language name is passed as a format argument to the language string and is written
        // in that language itself, so it stays the same whatever the translation. Any code other
        // than the four listed shows English.
        switch (usedLanguage) {
            case "hu":
                activity.languageSettingsText.setText(activity.resources.getString(R.string.language, "Magyar"));
                break;
            case "es":
                activity.languageSettingsText.setText(activity.resources.getString(R.string.language, "Español"));
                break;
            case "en":
                activity.languageSettingsText.setText(activity.resources.getString(R.string.language, "English"));
                break;
            case "pt":
                activity.languageSettingsText.setText(activity.resources.getString(R.string.language, "Português"));
                break;
            default:
                activity.languageSettingsText.setText(activity.resources.getString(R.string.language, "English"));
        }

        activity.soundSettingsText.setText(activity.resources.getString(R.string.sound));
        activity.dailyWordsText.setText(activity.resources.getString(R.string.daily_word_label));
        activity.pushNotificationText.setText(activity.resources.getString(R.string.push_notification_label));
        activity.translationInformationText.setText(activity.resources.getString(R.string.translation_info));
        activity.privacyText.setText(activity.resources.getString(R.string.privacy));
        activity.resetProgressText.setText(activity.resources.getString(R.string.reset_progress));

        activity.bibleTranslationDialogTitle.setText(activity.resources.getString(R.string.dialog_translation_info_title));
        activity.bibleTranslationDialogDesc.setText(activity.resources.getString(R.string.dialog_translation_info_desc));
        activity.languageDialogTitle.setText(activity.resources.getString(R.string.dialog_language_title));
        // The reset dialog title reuses the reset_progress string shown in the settings row.
        activity.resetDialogTitle.setText(activity.resources.getString(R.string.reset_progress));
        activity.resetDialogDesc.setText(activity.resources.getString(R.string.dialog_reset_desc));

        activity.updateSignInLabel();

        // Like the earlier lookup, the preference key is read through the activity's own resources
        // rather than the localized set.
        Resources lastResources = activity.getResources();
        String languageCode = Settings.getStringValue(activity, lastResources.getString(R.string.pref_key_language),
                null);
        // A null code skips the switch, and a code outside the four cases matches only the empty
        // default, so in both cases the reset buttons keep the images they already had.
        if (languageCode != null) {
            switch (languageCode) {
                case "en":
                    activity.resetYesButton.setImageResource(R.drawable.dialog_yes_button_en);
                    activity.resetNoButton.setImageResource(R.drawable.dialog_no_button_en);
                    break;
                case "es":
                    activity.resetYesButton.setImageResource(R.drawable.dialog_yes_button_es);
                    activity.resetNoButton.setImageResource(R.drawable.dialog_no_button_es);
                    break;
                case "hu":
                    activity.resetYesButton.setImageResource(R.drawable.dialog_yes_button_hu);
                    activity.resetNoButton.setImageResource(R.drawable.dialog_no_button_hu);
                    break;
                case "pt":
                    activity.resetYesButton.setImageResource(R.drawable.dialog_yes_button_pt);
                    activity.resetNoButton.setImageResource(R.drawable.dialog_no_button_pt);
                    break;
                default:
            }
        }
    }
}
