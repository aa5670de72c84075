/*
 * Plays the click sound, closes the splash screen's rate dialog and records dontshowagain as true
 * through the given editor, so the choice persists in shared preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public final class SplashDismissClickListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final SplashActivity activity;

    public SplashDismissClickListener(SplashActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        activity.animateDialog(activity.rateUsDialogBg, activity.rateUsDialogContainer, false);
        // The write is skipped when the editor is null, and commit stores it synchronously.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
    }
}
