package app.listeners;

import android.widget.Toast;

import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;
import us.teltera.utils.Shortcuts;

/**
 * Shows a generic error message when the achievements screen task fails; the exception itself is ignored.
 */
public class AchievementsFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public AchievementsFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Every failure gets the same long toast. The exception is neither logged nor rethrown, so its
     * cause is lost.
     */
    @Override 
    public void onFailure(Exception e) {            
	SplashActivity splashActivity = activity;	
	Shortcuts.showToast(splashActivity.resources, R.string.something_went_wrong, splashActivity, Toast.LENGTH_LONG);
    }
}
