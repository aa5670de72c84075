/*
 * Finishes a Google sign-out started from the settings screen. On success it clears the stored
 * signed-in flag, sets showGooglePlayGamesOnce and animates the sign-out check box to unchecked;
 * on failure it puts the box back to checked without animation. In both cases the activity's
 * sign-in label is refreshed last, after any stored flag has changed.
 */
package app.listeners;

import us.teltera.data.Settings;

import cn.refactor.library.SmoothCheckBox;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSignOutCallback implements OnCompleteListener<Void> {
    public final ConfigActivity activity;

    public GoogleSignOutCallback(ConfigActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Settings.saveBooleanValue(activity, "userSignedIntoGoogle", false);
            Settings.saveBooleanValue(activity, "showGooglePlayGamesOnce", true);
            ((SmoothCheckBox) activity.findViewById(R.id.sign_out_dot)).setChecked(false,
                    true);

        } else {
            ((SmoothCheckBox) activity.findViewById(R.id.sign_out_dot)).setChecked(true, false);

        }
        activity.updateSignInLabel();
    }
}
