/*
 * Relabels the splash screen in the chosen language. It replaces the activity's localized
 * resources, shows the daily word, and rewrites the titles and descriptions of the main screen and
 * of its rating, purchase, exit, database, more-games and certificate dialogs. It then swaps the
 * image-based elements for the stored language. Text comes from the localized resources, while the
 * language code is read from settings with a key taken from the activity's own resources.
 */
package app.listeners;

import android.content.res.Resources;

import app.locale.LocalizedResources;
import us.teltera.data.Settings;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public class SplashLocalizeRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashLocalizeRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Replaced before anything else, so every getString call below reads from the newly
        // fetched set.
        activity.resources = LocalizedResources.get(activity);

        // Called after the resources are replaced and before any label is rewritten.
        activity.showDailyWord();
        activity.languageChangeText.setText(activity.resources.getString(R.string.actual_language));

        // The daily word card and its dialog share one title string.
        activity.dailyWordTitle.setText(activity.resources.getString(R.string.daily_word_title));
        activity.dailyWordDialogTitle.setText(activity.resources.getString(R.string.daily_word_title));

        // The rating dialog has three separate texts: the dialog title, the body title and the
        // body description.
        activity.rateUsDialogTitle.setText(activity.resources.getString(R.string.rate_dialog_title));
        activity.rateUsDialogBodyTitle.setText(activity.resources.getString(R.string.rate_title));
        activity.rateUsDialogBodyDesc.setText(activity.resources.getString(R.string.rate_desc));

        activity.purchaseDialogTitle.setText(activity.resources.getString(R.string.purchase_dialog_title));
        activity.purchaseDialogDesc.setText(activity.resources.getString(R.string.purchase_dialog_desc));

        activity.exitDialogTitle.setText(activity.resources.getString(R.string.exit_dialog_title));
        activity.exitDialogDesc.setText(activity.resources.getString(R.string.exit_desc));

        // The database dialog title reuses the loading_questions string rather than a string of
        // its own.
        activity.databaseDialogTitle.setText(activity.resources.getString(R.string.loading_questions));
        activity.databaseDialogDesc.setText(activity.resources.getString(R.string.database_desc));

        // The more-games dialog lists three games, each with its own title and description string.
        activity.moreGamesDialogTitle.setText(activity.resources.getString(R.string.dialog_more_games_title));
        activity.bibleQuizProTitle.setText(activity.resources.getString(R.string.bible_quiz_pro_title));
        activity.bibleQuizProDesc.setText(activity.resources.getString(R.string.bible_quiz_pro_desc));
        activity.bibleWordSearchTitle.setText(activity.resources.getString(R.string.bible_word_search_title));
        activity.bibleWordSearchDesc.setText(activity.resources.getString(R.string.bible_word_search_desc));
        activity.hangmanTitle.setText(activity.resources.getString(R.string.hangman_title));
        activity.hangmanDesc.setText(activity.resources.getString(R.string.hangman_desc));

        activity.certificateDialogTitle.setText(activity.resources.getString(R.string.certificate_dialog_title));

        // Like the other settings lookups, the preference key is read through the activity's own
        // resources rather than the localized set.
        Resources lastResources = activity.getResources();
        String languageCode = Settings.getStringValue(activity, lastResources.getString(R.string.pref_key_language),
                null);
        // A null code skips the switch, and a code other than en, es, hu or pt matches only the
        // empty default. In both cases the play button, title logo, language icon and the exit,
        // purchase and rate dialog buttons keep their current images.
        if (languageCode != null) {
            switch (languageCode) {
                // Each case sets the same seven views, so a case that set fewer would leave some
                // views showing the previous language's image.
                case "en":
                    activity.btnPlay.setImageResource(R.drawable.btn_play_en);
                    activity.titleLogo.setImageResource(R.drawable.title_en);
                    activity.languageChangeIcon.setImageResource(R.drawable.language_english);
                    activity.exitNoButton.setImageResource(R.drawable.dialog_no_button_en);
                    activity.exitYesButton.setImageResource(R.drawable.dialog_yes_button_en);
                    activity.purchaseButton.setImageResource(R.drawable.dialog_purchase_button_en);
                    activity.rateUsButton.setImageResource(R.drawable.dialog_rate_button_en);
                    break;
                case "es":
                    activity.btnPlay.setImageResource(R.drawable.btn_play_es);
                    activity.titleLogo.setImageResource(R.drawable.title_es);
                    activity.languageChangeIcon.setImageResource(R.drawable.language_espanol);
                    activity.exitNoButton.setImageResource(R.drawable.dialog_no_button_es);
                    activity.exitYesButton.setImageResource(R.drawable.dialog_yes_button_es);
                    activity.purchaseButton.setImageResource(R.drawable.dialog_purchase_button_es);
                    activity.rateUsButton.setImageResource(R.drawable.dialog_rate_button_es);
                    break;
                case "hu":
                    activity.btnPlay.setImageResource(R.drawable.btn_play_hu);
                    activity.titleLogo.setImageResource(R.drawable.title_hu);
                    activity.languageChangeIcon.setImageResource(R.drawable.language_hungary);
                    activity.exitNoButton.setImageResource(R.drawable.dialog_no_button_hu);
                    activity.exitYesButton.setImageResource(R.drawable.dialog_yes_button_hu);
                    activity.purchaseButton.setImageResource(R.drawable.dialog_purchase_button_hu);
                    activity.rateUsButton.setImageResource(R.drawable.dialog_rate_button_hu);
                    break;
                case "pt":
                    activity.btnPlay.setImageResource(R.drawable.btn_play_pt);
                    activity.titleLogo.setImageResource(R.drawable.title_pt);
                    activity.languageChangeIcon.setImageResource(R.drawable.language_brazil);
                    activity.exitNoButton.setImageResource(R.drawable.dialog_no_button_pt);
                    activity.exitYesButton.setImageResource(R.drawable.dialog_yes_button_pt);
                    activity.purchaseButton.setImageResource(R.drawable.dialog_purchase_button_pt);
                    activity.rateUsButton.setImageResource(R.drawable.dialog_rate_button_pt);
                    break;
                default:
            }
        }
    }
}
