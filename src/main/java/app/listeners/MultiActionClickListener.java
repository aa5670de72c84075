/*
 * Click handler shared by three screens, with mode choosing both the action and the type the
 * stored activity is cast to. Mode 0 on the settings screen toggles daily words, mode 1 on the
 * game screen leaves for level selection, and any other mode on the splash screen requests
 * achievements or starts sign-in. An activity that does not match its mode makes the cast throw
 * ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import java.util.concurrent.Executor;

import us.teltera.data.Settings;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.games.AchievementsClient;
import e3.AchievementsIntentCall;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Held as Object and cast in each branch of onClick.
     */
    public final Object activity;

    public MultiActionClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ConfigActivity configActivity = (ConfigActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The default is true, so the first tap with nothing stored turns daily words off.
                boolean dailyWordsOn = !Settings.getBooleanValue(configActivity, "dailyWordsOn", true);
                Settings.saveBooleanValue(configActivity, "dailyWordsOn", dailyWordsOn);
                ((SmoothCheckBox) configActivity.findViewById(R.id.dailyWordsDot)).setChecked(dailyWordsOn, true);
                break;
            }
            case 1: {
                GamePlayActivity gamePlayActivity = (GamePlayActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // The answer timer is cancelled before leaving, so its countdown stops before this
                // screen finishes.
                gamePlayActivity.answerTimer.cancel();
                gamePlayActivity.startActivity(new Intent(gamePlayActivity, SelectLevelActivity.class));
                gamePlayActivity.finish();
                break;
            }
            default: {
                SplashActivity splashActivity = (SplashActivity) activity;
                us.teltera.trueorfalse.SoundPoolPlayer.playClick();
                // Without a network, only a long toast is shown.
                if (!SplashActivity.isNetworkAvailable(splashActivity.context)) {
                    Toast.makeText(splashActivity, splashActivity.resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    // Both the sign-in check and a non-null client are needed before achievements
                    // are requested.
                    if (splashActivity.isSignedIntoGoogle()) {
                        AchievementsClient achievementsClient = splashActivity.achievementsClient;
                        // A signed-in player whose client is still null falls through to the
                        // sign-in call below.
                        if (achievementsClient != null) {
                            com.google.android.gms.common.api.GoogleApi api = (f4.AchievementsApiClient) achievementsClient;
                            e3.TaskApiCall.Builder builder = new e3.TaskApiCall.Builder<>();
                            builder.a = AchievementsIntentCall.CALL;
                            builder.d = 6601;
                            Task task = api.d(0, builder.a());
                            ShowAchievementsListener successListener = new ShowAchievementsListener(splashActivity);
                            tasks.BackgroundTaskImpl taskImpl = (tasks.BackgroundTaskImpl) task;
                            // Both listeners are delivered on the main thread executor.
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            taskImpl.addOnSuccessListener(executor, successListener);
                            taskImpl.addOnFailureListener(executor, new AchievementsFailureListener(splashActivity));
                            // Returning here skips startSignInIntent, which runs only when no
                            // achievements request was sent.
                            return;
                        }
                    }
                    // Not signed in or no client yet: sign in first
                    splashActivity.startSignInIntent();
                }
            }
        }
    }
}
