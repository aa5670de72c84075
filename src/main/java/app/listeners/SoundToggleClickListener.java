/*
 * Toggles the saved sound setting from the game screen and updates the given image to match.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.utils.Utils;

public final class SoundToggleClickListener implements View.OnClickListener {

    public final GamePlayActivity activity;
    public final ImageView imageView;

    public SoundToggleClickListener(GamePlayActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Inverting the saved value makes every tap a toggle. The image is then picked from the
        // new value, with the off icon shown when sound is now disabled.
        boolean soundOn = !Utils.loadBooleanValue(activity.context, "cb_sound_onoff");
        Utils.saveBooleanValue(activity.context, "cb_sound_onoff", soundOn);
        imageView.setImageResource(soundOn ? R.drawable.gameplay_sound_icon : R.drawable.gameplay_sound_icon_off);
    }
}
