/*
 * Handles two kinds of splash-screen button tap, chosen by the actionIndex fixed at construction;
 * both play a click sound first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;

public final class SplashButtonClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final SplashActivity activity;

    public SplashButtonClickListener(SplashActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 only closes the exit dialog, toggling it only while it is shown so a tap never
        // opens it. Any other index opens the settings screen and asks it, through the
        // isLanguageDialogOpen extra, to open its language dialog.
        switch (actionIndex) {
            case 0: {
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                if (activity.exitDialogShown) {
                    activity.toggleExitDialog();
                }
                break;
            }
            default: {
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                Intent configIntent = new Intent(activity, ConfigActivity.class);
                configIntent.putExtra("isLanguageDialogOpen", true);
                activity.startActivity(configIntent);
                // Called right after startActivity so that the right-to-left slide replaces the
                // default transition.
                activity.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
            }
        }
    }
}
