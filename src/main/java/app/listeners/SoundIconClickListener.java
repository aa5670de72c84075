/*
 * Flips the stored sound setting from the game screen and shows the matching speaker icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.utils.Utils;

public final class SoundIconClickListener implements View.OnClickListener {

    public final GamePlayActivity activity;
    public final ImageView imageView;

    public SoundIconClickListener(GamePlayActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The stored value is read and inverted, so each tap toggles it. The icon follows the new
        // value and shows the on icon when sound is now enabled.
        boolean soundOn = !Utils.loadBooleanValue(activity.context, "cb_sound_onoff");
        Utils.saveBooleanValue(activity.context, "cb_sound_onoff", soundOn);
        imageView.setImageResource(soundOn ? R.drawable.gameplay_sound_icon : R.drawable.gameplay_sound_icon_off);
    }
}
