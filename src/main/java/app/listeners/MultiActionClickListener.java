package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import java.util.concurrent.Executor;

import preferences.PreferenceUtils;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;

/**
 * Mode 0 toggles daily words in ConfigActivity. Mode 1 leaves the game for level selection. Any
 * other mode opens leaderboards from SplashActivity. The activity passed in must match the mode.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;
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
                androidx.lifecycle.l_2.b();
                // The default is true, so the first tap turns daily words off.
                boolean dailyWordsOn = !PreferenceUtils.getBoolean(configActivity, "dailyWordsOn", true);
                PreferenceUtils.putBoolean(configActivity, "dailyWordsOn", dailyWordsOn);
                ((SmoothCheckBox) configActivity.findViewById(R.id.dailyWordsDot)).e(dailyWordsOn, true);
                break;
            }
            case 1: {
                GamePlayActivity gamePlayActivity = (GamePlayActivity) activity;
                androidx.lifecycle.l_2.b();
                // The timer is cancelled first, so it can't fire after the activity finishes.
                gamePlayActivity.timer.cancel();
                gamePlayActivity.startActivity(new Intent(gamePlayActivity, SelectLevelActivity.class));
                gamePlayActivity.finish();
                break;
            }
            default: {
                SplashActivity splashActivity = (SplashActivity) activity;
                androidx.lifecycle.l_2.b();
                // Without a network, only a long toast is shown; the 1 is Toast.LENGTH_LONG.
                if (!SplashActivity.isNetworkAvailable(splashActivity.context)) {
                    Toast.makeText(splashActivity, splashActivity.appResources.getString(R.string.no_internet), 1).show();
                } else {
                    if (splashActivity.isSignedIn()) {
                        r3.a_2 leaderboardsClient = splashActivity.leaderboardsClient;
                        if (leaderboardsClient != null) {
                            com.google.android.gms.common.api.b_2 api = (f4.n) leaderboardsClient;
                            e3.q_2.a_2 builder = new e3.q_2.a_2<>();
                            builder.a = com.onesignal.x1_2.h;
                            // 6601 is a fixed value passed to the request builder.
                            builder.d = 6601;
                            o4.h task = api.d(0, builder.a());
                            LeaderboardSuccessListener successListener = new LeaderboardSuccessListener(splashActivity);
                            o4.x_2 taskImpl = (o4.x_2) task;
                            Executor executor = o4.j_2.a;
                            // Success and failure listeners run on the same executor.
                            taskImpl.e(executor, successListener);
                            taskImpl.d(executor, new LeaderboardFailureListener(splashActivity));
                            // Returning here skips the sign-in fallback below.
                            return;
                        }
                    }
                    // Not signed in or no client yet: sign in first
                    splashActivity.startSignIn();
                }
            }
        }
    }
}
