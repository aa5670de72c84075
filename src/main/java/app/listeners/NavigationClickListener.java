/*
 * Back-style click handler shared by two screens. Mode 0 closes the settings screen with an OK
 * result and a slide animation; any other mode toggles the game screen's exit dialog unless back
 * is disabled.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class NavigationClickListener implements View.OnClickListener {

    public final Object activity;
    public final int mode;

    public NavigationClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // -1 is Activity.RESULT_OK, returned to the caller with no data Intent.
                configActivity.setResult(-1, null);
                configActivity.finish();
                // It is called right after finish, so the slide animation applies to this exit.
                configActivity.overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;
            default:
                GamePlayActivity gamePlayActivity = (GamePlayActivity) activity;
                // While isBackDisabled is set, a tap does nothing, not even the click sound.
                if (!gamePlayActivity.isBackDisabled) {
                    us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                    gamePlayActivity.toggleExitDialog();
                }
        }
    }
}
