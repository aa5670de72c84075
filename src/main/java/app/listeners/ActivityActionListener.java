/*
 * Handles clicks for three screens, chosen by the action code fixed at construction: 0 drives game
 * play, 1 closes the level picker, and any other value opens the config screen from the splash
 * screen. For action 0, a click below question index 10 moves on, showing the between-questions ad
 * at index 3 when ads are allowed and ready. From index 10 on, it counts a finished game and fills
 * the summary dialog. On a pass it also unlocks the next level, stores stars and plays fireworks;
 * when online and signed in, it unlocks milestone achievements and loads the player's current
 * leaderboard scores for score listeners.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.onesignal.OneSignal;

import java.util.Objects;
import java.util.concurrent.Executor;

import us.teltera.trueorfalse.SoundPoolPlayer;
import f4.LeaderboardsApiClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.LeaderboardsClient;
import handlers.TaskFailureListener;
import us.teltera.data.Settings;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import us.teltera.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import tasks.ActivityListenerTracker;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;
import com.google.android.gms.tasks.TaskExecutors;
import tasks.CompletionListenerEntry;
import us.teltera.trueorfalse.ConfigActivity;
import us.teltera.trueorfalse.GamePlayActivity;
import us.teltera.trueorfalse.R;
import us.teltera.trueorfalse.SelectLevelActivity;
import us.teltera.trueorfalse.SplashActivity;

public final class ActivityActionListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast in onClick: to GamePlayActivity for action 0, SelectLevelActivity
     * for 1 and SplashActivity otherwise. Nothing checks the pairing at construction, so a
     * mismatch throws ClassCastException on click.
     */
    public final Object activity;

    public ActivityActionListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only on the pass branch, from the level tier, and read only when loading the
        // tier leaderboard score.
        int leaderboardResId;
        switch (this.action) {
            case 0:
                GamePlayActivity gamePlayActivity = (GamePlayActivity) this.activity;
                // A null activity passes the cast but stops here with NullPointerException, before
                // any sound plays or state changes.
                Objects.requireNonNull(gamePlayActivity);
                SoundPoolPlayer.playClick();
                int questionIndex = gamePlayActivity.questionIndex;
                // Indices below 10 mean the level is still running; at 10 or more the click ends
                // the level and builds the summary.
                if (questionIndex < 10) {
                    if (questionIndex == 3) {
                        // The ad is skipped when ads are turned off, none has loaded yet, or the
                        // ad object is null; any one of these falls back to showing the next
                        // question directly.
                        if (gamePlayActivity.sharedPreferences.getBoolean("adsIsOff", false) || !gamePlayActivity.isAdLoaded || gamePlayActivity.betweenQuestionsAd == null) {
                            gamePlayActivity.showNextQuestion();
                            return;
                        }
                        // When the ad is shown, this click does not call showNextQuestion itself.
                        gamePlayActivity.betweenQuestionsAd.show(gamePlayActivity);
                        return;
                    }
                    gamePlayActivity.showNextQuestion();
                    return;
                }
                // The finished-game counter is read, incremented and written with apply(). apply()
                // updates the in-memory preferences at once, so the re-read on the next line sees
                // the new count: 4 stored becomes 5 and the tag sent is "5".
                int totalFinishedGames = gamePlayActivity.sharedPreferences.getInt("totalFinishedGame", 0);
                gamePlayActivity.sharedPreferences.edit().putInt("totalFinishedGame", totalFinishedGames + 1).apply();
                OneSignal.sendTag("total_finished_game", String.valueOf(gamePlayActivity.sharedPreferences.getInt("totalFinishedGame", 0)));
                // Back is disabled once the level has ended, before the summary dialog is shown.
                gamePlayActivity.isBackDisabled = true;
                gamePlayActivity.referenceDialogBody.setVisibility(View.INVISIBLE);
                // Level 100 gives nextLevel 101, which has no level behind it; the checks below
                // compare against 101 to tell the last level apart.
                int nextLevel = gamePlayActivity.selectedLevel + 1;
                // The pass mark is 7 correct answers: 6 fails, while 7 passes with one star.
                if (gamePlayActivity.correctCount < 7) {
                    SoundPoolPlayer.playGameOver();
                    gamePlayActivity.summaryDialogBodyIcon.setImageResource(R.drawable.answer_bad);
                    gamePlayActivity.summaryDialogTitle.setText(gamePlayActivity.appResources.getString(R.string.level_failed, Integer.valueOf(gamePlayActivity.selectedLevel)));
                    // On failure the body says either how to unlock the next level or that it is
                    // already unlocked; for level 100, with no next level, only the count of right
                    // answers.
                    if (!gamePlayActivity.sharedPreferences.getBoolean("level" + nextLevel + "Unlocked", false) && nextLevel != 101) {
                        gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)) + " " + gamePlayActivity.appResources.getString(R.string.level_failed_summary, Integer.valueOf(nextLevel)));
                    } else if (gamePlayActivity.sharedPreferences.getBoolean("level" + nextLevel + "Unlocked", false) && nextLevel != 101) {
                        gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)) + " " + gamePlayActivity.appResources.getString(R.string.level_already_completed));
                    } else {
                        gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)));
                    }
                    // Posted with a 1000 ms delay, so it runs after the Next button is made
                    // unclickable at the end of this branch.
                    new Handler().postDelayed(new EnableSummaryNextRunnable(gamePlayActivity), 1000L);
                } else {
                    SoundPoolPlayer.playVictory();
                    gamePlayActivity.summaryDialogTitle.setText(gamePlayActivity.appResources.getString(R.string.level_completed, Integer.valueOf(gamePlayActivity.selectedLevel)));
                    // This plain count is the default body; the unlock and final-level steps below
                    // replace it with a longer text.
                    gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)));
                    // Unlocking happens only the first time a level is passed. A repeat pass keeps
                    // the plain body and sends no tag, and the levelUnlockedAnimation flag is
                    // stored only alongside a new unlock.
                    if (!gamePlayActivity.sharedPreferences.getBoolean("level" + nextLevel + "Unlocked", false) && nextLevel != 101) {
                        gamePlayActivity.sharedPreferences.edit().putBoolean("level" + nextLevel + "Unlocked", true).apply();
                        gamePlayActivity.sharedPreferences.edit().putBoolean("levelUnlockedAnimation", true).apply();
                        gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)) + " " + gamePlayActivity.appResources.getString(R.string.level_unlocked, Integer.valueOf(nextLevel)));
                        OneSignal.sendTag("level_completed", String.valueOf(gamePlayActivity.selectedLevel));
                    }
                    // Passing level 100 stores level101Unlocked and sets certificateDialogHidden
                    // to false. The check above excludes 101, so only this block writes that key.
                    if (nextLevel == 101) {
                        gamePlayActivity.sharedPreferences.edit().putBoolean("level101Unlocked", true).apply();
                        gamePlayActivity.sharedPreferences.edit().putBoolean("certificateDialogHidden", false).apply();
                        gamePlayActivity.summaryDialogBody.setText(gamePlayActivity.appResources.getString(R.string.level_completed_summary, Integer.valueOf(gamePlayActivity.correctCount)) + " " + gamePlayActivity.appResources.getString(R.string.all_levels_unlocked));
                        OneSignal.sendTag("level_completed", String.valueOf(gamePlayActivity.selectedLevel));
                    }
                    gamePlayActivity.summaryDialogBodyIcon.setImageResource(R.drawable.answer_good);
                    // Stars follow the count: 7 gives 1, 8 or 9 give 2, and 10 gives 3, each with
                    // its own fireworks count and duration. The stored value is only ever raised,
                    // so a 2-star replay of a 3-star level keeps 3.
                    int correctCount = gamePlayActivity.correctCount;
                    if (correctCount != 7) {
                        if (correctCount == 8 || correctCount == 9) {
                            if (gamePlayActivity.sharedPreferences.getInt("level" + gamePlayActivity.selectedLevel + "Stars", 0) < 2) {
                                gamePlayActivity.sharedPreferences.edit().putInt("level" + gamePlayActivity.selectedLevel + "Stars", 2).apply();
                            }
                            gamePlayActivity.playFireworks(2, 2500);
                        } else if (correctCount == 10) {
                            if (gamePlayActivity.sharedPreferences.getInt("level" + gamePlayActivity.selectedLevel + "Stars", 0) < 3) {
                                gamePlayActivity.sharedPreferences.edit().putInt("level" + gamePlayActivity.selectedLevel + "Stars", 3).apply();
                            }
                            gamePlayActivity.playFireworks(3, 5400);
                        }
                    } else {
                        if (gamePlayActivity.sharedPreferences.getInt("level" + gamePlayActivity.selectedLevel + "Stars", 0) < 1) {
                            gamePlayActivity.sharedPreferences.edit().putInt("level" + gamePlayActivity.selectedLevel + "Stars", 1).apply();
                        }
                        gamePlayActivity.playFireworks(1, 2000);
                    }
                    // Leaderboard tier by level: 1–20 easy, 21–40 medium, 41–60 hard, 61–80
                    // expert, above 80 special. Level 45 is above 20 and 40 but not 60, so it goes
                    // to hard.
                    int selectedLevel = gamePlayActivity.selectedLevel;
                    if (selectedLevel > 20) {
                        if (selectedLevel > 40) {
                            if (selectedLevel > 60) {
                                if (selectedLevel > 80) {
                                    leaderboardResId = R.string.leaderboard_special_difficulty;
                                } else {
                                    leaderboardResId = R.string.leaderboard_expert_difficulty;
                                }
                            } else {
                                leaderboardResId = R.string.leaderboard_hard_difficulty;
                            }
                        } else {
                            leaderboardResId = R.string.leaderboard_medium_difficulty;
                        }
                    } else {
                        leaderboardResId = R.string.leaderboard_easy_difficulty;
                    }
                    // Achievements and scores need both a network connection and the stored
                    // sign-in flag; without them, the pass is only recorded in preferences.
                    if (SplashActivity.isNetworkAvailable(gamePlayActivity.context) && Settings.getBooleanValue(gamePlayActivity, "userSignedIntoGoogle", false)) {
                        // nextLevel - 1 is the level just passed. Only the listed milestone levels
                        // unlock an achievement; any other level falls through with none.
                        switch (nextLevel - 1) {
                            case 1:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_1);
                                break;
                            case 3:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_3);
                                break;
                            case 5:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_5);
                                break;
                            case 10:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_10);
                                break;
                            case 15:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_15);
                                break;
                            case 20:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_20);
                                break;
                            case 25:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_25);
                                break;
                            case 30:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_30);
                                break;
                            case 35:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_35);
                                break;
                            case 40:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_40);
                                break;
                            case 45:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_45);
                                break;
                            case 50:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_50);
                                break;
                            case 60:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_60);
                                break;
                            case 70:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_70);
                                break;
                            case 80:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_80);
                                break;
                            case 90:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_90);
                                break;
                            case 100:
                                gamePlayActivity.unlockAchievement(R.string.achievement_complete_level_100);
                                break;
                        }
                        int correctAnswers = gamePlayActivity.correctCount;
                        // Leaderboard work also needs a last signed-in Google account and a
                        // leaderboards client; without either, no score is loaded.
                        if (GoogleSignIn.getLastSignedInAccount(gamePlayActivity) != null && gamePlayActivity.leaderboardsClient != null) {
                            LeaderboardsClient leaderboardClient = gamePlayActivity.leaderboardsClient;
                            String leaderboardId = gamePlayActivity.getString(leaderboardResId);
                            // Loads the player's current score on the tier leaderboard. The
                            // ScoreSubmitListener receives this click's correct count and the tier
                            // resource id to work with the result.
                            Task<AnnotatedData<LeaderboardScore>> scoreTask = ((LeaderboardsApiClient) leaderboardClient).loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0);
                            ScoreSubmitListener scoreListener = new ScoreSubmitListener(gamePlayActivity, correctAnswers, leaderboardResId);
                            // The completion listener is attached by hand: the entry goes into the
                            // task's listener list and is registered with the tracker for this
                            // activity. Only then is flushIfComplete called, so any dispatch it
                            // makes already includes the entry.
                            BackgroundTaskImpl task = (BackgroundTaskImpl) scoreTask;
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            CompletionListenerEntry entry = new CompletionListenerEntry(executor, scoreListener);
                            task.listeners.add(entry);
                            ActivityListenerTracker.of(gamePlayActivity).add(entry);
                            task.flushIfComplete();
                            // Failures from this load go to a TaskFailureListener on the
                            // main-thread executor, the same executor used for the completion
                            // entry.
                            task.addOnFailureListener(executor, new TaskFailureListener(gamePlayActivity));
                            LeaderboardsClient leaderboardClient2 = gamePlayActivity.leaderboardsClient;
                            // The same steps repeat for the all-difficulties leaderboard. Its
                            // listener gets only the correct count, since that leaderboard id is
                            // fixed.
                            String allDifficultiesLeaderboardId = gamePlayActivity.getString(R.string.leaderboard_all_difficulties);
                            Task<AnnotatedData<LeaderboardScore>> totalScoreTask = ((LeaderboardsApiClient) leaderboardClient2).loadCurrentPlayerLeaderboardScore(allDifficultiesLeaderboardId, 2, 0);
                            AllDifficultiesScoreListener totalScoreListener = new AllDifficultiesScoreListener(gamePlayActivity, correctAnswers);
                            BackgroundTaskImpl task2 = (BackgroundTaskImpl) totalScoreTask;
                            CompletionListenerEntry entry2 = new CompletionListenerEntry(executor, totalScoreListener);
                            task2.listeners.add(entry2);
                            ActivityListenerTracker.of(gamePlayActivity).add(entry2);
                            task2.flushIfComplete();
                            task2.addOnFailureListener(executor, new TaskFailureListener(gamePlayActivity));
                        }
                    }
                }
                // Both pass and fail reach here: the reference dialog is hidden, and the summary
                // dialog is shown and animated.
                gamePlayActivity.referenceDialogBg.setVisibility(View.INVISIBLE);
                gamePlayActivity.summaryDialogBg.setVisibility(View.VISIBLE);
                gamePlayActivity.animateDialog(gamePlayActivity.summaryDialogBg, gamePlayActivity.summaryDialogContainer, gamePlayActivity.summaryDialogNextButton, true);
                // Next is made unclickable as the dialog opens; on a fail, the delayed runnable
                // posted above runs after this line.
                gamePlayActivity.summaryDialogNextButton.setClickable(false);
                return;
            case 1:
                // Action 1 closes the level picker.
                SelectLevelActivity selectLevelActivity = (SelectLevelActivity) this.activity;
                SharedPreferences sharedPreferences = SelectLevelActivity.prefs;
                Objects.requireNonNull(selectLevelActivity);
                SoundPoolPlayer.playClick();
                selectLevelActivity.finish();
                // Called right after finish(), so the given slide animations apply to leaving this
                // screen.
                selectLevelActivity.overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                return;
            // Any action other than 0 and 1 lands here, so the stored activity must be a
            // SplashActivity.
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                Objects.requireNonNull(splashActivity);
                SoundPoolPlayer.playClick();
                // Opens the config screen with isLanguageDialogOpen set to false, then applies the
                // right-to-left slide.
                Intent intent = new Intent(splashActivity, ConfigActivity.class);
                intent.putExtra("isLanguageDialogOpen", false);
                splashActivity.startActivity(intent);
                splashActivity.overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                return;
        }
    }
}
