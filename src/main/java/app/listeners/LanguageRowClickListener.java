/*
 * Row click handler on the settings screen: mode 0 selects Portuguese with code "pt" and its
 * checkbox, any other mode selects English with "en". No click sound is played here, unlike most
 * handlers.
 */
package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;

public final class LanguageRowClickListener implements View.OnClickListener {

    public final int mode;
    public final ConfigActivity activity;

    public LanguageRowClickListener(ConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.selectLanguage(activity.portugueseCheckBox, "pt");
                break;
            default:
                activity.selectLanguage(activity.englishCheckBox, "en");
        }
    }
}
