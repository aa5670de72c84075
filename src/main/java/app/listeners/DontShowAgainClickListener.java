/*
 * Closes the splash screen's rate dialog and stores dontshowagain as true through the given
 * editor, so the choice persists in shared preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import us.teltera.trueorfalse.SplashActivity;

public final class DontShowAgainClickListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final SplashActivity activity;

    public DontShowAgainClickListener(SplashActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        us.teltera.trueorfalse.SoundPoolPlayer.playClick();
        activity.animateDialog(activity.rateUsDialogBg, activity.rateUsDialogContainer, false);
        // A null editor skips the write, and commit saves synchronously.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
    }
}
