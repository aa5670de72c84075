package app.listeners;

import android.view.View;

import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;

public final class EnableClickRunnable implements Runnable {
    public final GamePlayActivity activity;

    public EnableClickRunnable(final GamePlayActivity activity) {
        this.activity = activity;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // This turns the summary's Next back on and hides the firework views. The view stays
        // clickable until something else turns it off.
        activity.summaryDialogNextButton.setClickable(true);
        activity.findViewById(R.id.firework_container).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.firework_container_large).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.firework_container_xlarge).setVisibility(View.INVISIBLE);
    }
}
