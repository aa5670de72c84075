/*
 * When run, animates the level selection screen's help dialog into view and sets helpDialogOpen.
 * The flag is set after animateDialog is called.
 */
package app.listeners;

import us.teltera.trueorfalse.SelectLevelActivity;

public class ShowHelpDialogRunnable implements Runnable {
    public final SelectLevelActivity activity;

    public ShowHelpDialogRunnable(SelectLevelActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
	SelectLevelActivity selectLevelActivity = activity;
        selectLevelActivity.animateDialog(selectLevelActivity.helpDialogBg, selectLevelActivity.helpDialogContainer, true);
        selectLevelActivity.helpDialogOpen = true;
    }
}
