/*
 * Reloads the activity's localized resources and fills the help dialog's title and description
 * from them.
 */
package app.listeners;

import app.locale.LocalizedResources;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;

public class SelectLevelHelpRunnable implements Runnable {
    public final SelectLevelActivity activity;

    public SelectLevelHelpRunnable(SelectLevelActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
	    // Assigned first so both texts, and later readers of activity.resources, use the reloaded
	    // values.
	    activity.resources = LocalizedResources.get(activity);
        activity.helpDialogTitle.setText(activity.resources.getString(R.string.dialog_help_title));
        activity.helpDialogBodyDesc.setText(activity.resources.getString(R.string.dialog_help_desc));
    }
}
