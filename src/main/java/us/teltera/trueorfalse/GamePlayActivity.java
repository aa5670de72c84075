/*
 * Runs one level of a timed true-or-false quiz. onCreate binds the views, starts the ad loads and
 * sign-in setup, fetches random questions for the selected level and shows the first one.
 * loadQuestion shows a question and starts a one-second Timer that counts down from 30 on a
 * background thread. answerTrue or answerFalse colours the pressed button, disables the answer
 * area and calls showAnswerFeedback, which stops the timer, counts right answers, slides in a
 * notification and posts PostResultRunnable a second later. showNextQuestion closes the reference
 * dialog and loads the next question, and isPaused, set by onPause and cleared by onResume,
 * freezes the countdown while the activity is in the background.
 */
package us.teltera.trueorfalse;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import us.teltera.data.AppHelper;

import us.teltera.trueorfalse.SoundPoolPlayer;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import us.teltera.utils.FontUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import e3.TaskApiCall;

import f4.AchievementsApiClient;
import f4.GamesApiClient;

import at.grabner.circleprogress.TextMode;

import us.teltera.data.Settings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import us.teltera.sql.SQLColumnValue;
import us.teltera.sql.SQLTasks;

import app.listeners.AdLoadCallback;
import app.listeners.EnableClickRunnable;
import app.listeners.LanguageOpenOrDialogCloseClickListener;
import app.listeners.ResetOrExitDialogCloseClickListener;
import app.listeners.TrueAnswerOrDialogOpenClickListener;
import app.listeners.DismissDialogTask;
import app.listeners.FalseAnswerOrDialogCloseClickListener;
import app.listeners.ThreeStarsCenterSpinRunnable;
import app.listeners.OneStarLeftSpinRunnable;
import app.listeners.TwoStarsCenterSpinRunnable;
import app.listeners.ThreeStarsRightSpinRunnable;
import app.listeners.TwoStarsLeftSpinRunnable;
import app.listeners.ThreeStarsLeftSpinRunnable;
import app.listeners.TimerTickOrCenterFireworkRunnable;
import app.listeners.InterstitialLoadCallback;
import app.listeners.LaunchFireworksRunnable;
import app.listeners.LeftFireworkLargeRunnable;
import app.listeners.LeftFireworkRunnable;
import app.listeners.LocalizeDialogsRunnable;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiScreenClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.ExitGameOrDialogCloseClickListener;
import app.listeners.PostResultRunnable;
import app.listeners.RightFireworkRunnable;
import app.listeners.SignInCompleteListener;
import app.listeners.SoundIconClickListener;
import app.listeners.SoundToggleClickListener;
import app.listeners.SupportEmailClickListener;
import app.listeners.ResetOrExitDialogDismissClickListener;
import app.listeners.TopCenterFireworkRunnable;
import app.listeners.TopLeftFireworkRunnable;
import app.listeners.TopRightFireworkRunnable;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import us.teltera.utils.Utils;

import app.overlay.PopupGravityCall;
import app.overlay.UnlockAchievementCall;

import y1.PopupViewCall;

import app.listeners.MiddleFireworkRunnable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps nearly all game state in public fields so that the listener and runnable classes it passes
 * itself to can read and change it. Most methods here touch views, so they must run on the UI
 * thread.
 */
public class GamePlayActivity extends Activity {

	/** instance fields */

	public boolean isBackDisabled = false;

	/**
	 * Set by onPause and cleared by onResume. The countdown task checks it every second and skips
	 * the decrement while it is true, so time stands still in the background.
	 */
	public boolean isPaused;

	/**
	 * Parent of both answer buttons. setEnabledRecursive disables it after an answer and
	 * showNextQuestion enables it again, which blocks a second answer to the same question.
	 */
	public LinearLayout     answerContainer;
	public ImageView        answerNotificationIcon;
	public TextView         answerNotificationText;

	public TextView         falseButton;
	public TextView         trueButton;

	/**
	 * Created with the activity on the main thread, so runnables posted to it, such as
	 * PostResultRunnable, run on the UI thread.
	 */
	public final Handler    handler      = new Handler();
	public Context          context;

	/**
	 * Written by answerTrue or answerFalse just before showAnswerFeedback reads it to choose the
	 * sound, the score change and the notification.
	 */
	public boolean lastAnswerCorrect;
	public boolean isAnswerLocked = false;
	public boolean isAdLoaded = false;
	public String  referenceText;

	public GoogleSignInClient signInClient;
	public AchievementsClient achievementsClient;
	public LeaderboardsClient leaderboardsClient;

	/**
	 * Parsed from the question data. The comparisons in answerTrue and answerFalse show that 0
	 * means True is the right answer and 1 means False is.
	 */
	public int correctAnswer;

	public boolean isExitDialogShown   = false;
	public boolean isLevelComplete = false;

	public int selectedLevel;

	/**
	 * Increased by one for each right answer in showAnswerFeedback; nothing shown here lowers it.
	 */
	public int correctCount = 0;
	/**
	 * Zero-based index of the next question to load. loadQuestion reads it and then increments it,
	 * so it is 1 once the first question is on screen.
	 */
	public int questionIndex = 0;
	/**
	 * Set to 30 for each question and decremented on the Timer thread, one step per second.
	 */
	public int secondsLeft;

	public TextView questionText;
	public TextView questionNumberText;
	/**
	 * Holds one entry per question as returned by SQLTasks.getRandomQuestions2. loadQuestion reads
	 * column 1 as the statement, 3 as the answer and 4 as the reference. An empty list makes
	 * loadQuestion use the resource arrays instead.
	 */
	public ArrayList<ArrayList<SQLColumnValue<String, String>>> questionList;

	public Resources    appResources;

	public SharedPreferences sharedPreferences;

	/**
	 * Each dialog has a background view, whose visibility animateDialog toggles between VISIBLE
	 * and INVISIBLE, and an inner container that carries the open and close animation.
	 */
	public TextView           summaryDialogBody;
	public LinearLayout       summaryDialogContainer;
	public LinearLayout       summaryDialogBg;
	public ImageView          summaryDialogNextButton;
	public TextView           summaryDialogTitle;
	public TextView           referenceDialogBody;
	public LinearLayout       referenceDialogContainer;
	public TextView           referenceDialogTitle;
	public ImageView          referenceDialogIcon;
	public LinearLayout       referenceDialogBg;
	public ImageView          referenceDialogNextButton;
	public TextView           reportText;
	public TextView           exitDialogTitle;
	public TextView           exitDialogDesc;
	public LinearLayout       exitDialogBg;
	public LinearLayout       exitDialogContainer;
	public ImageView          exitDialogNoButton;
	public ImageView          exitDialogYesButton;
	public LinearLayout       reportQuestionButton;
	public ImageView          summaryDialogBodyIcon;
	public ImageView          starLeft;
	public ImageView          starCenter;
	public ImageView          starRight;

	public LinearLayout answerNotificationContainer;

	/**
	 * Holds 42 drawable ids in frame order, 01 to 42.
	 */
	public int[] fireworkFramesVer2 = {
			R.drawable.firework_5_ver_2_01,
			R.drawable.firework_5_ver_2_02,
			R.drawable.firework_5_ver_2_03,
			R.drawable.firework_5_ver_2_04,
			R.drawable.firework_5_ver_2_05,
			R.drawable.firework_5_ver_2_06,
			R.drawable.firework_5_ver_2_07,
			R.drawable.firework_5_ver_2_08,
			R.drawable.firework_5_ver_2_09,
			R.drawable.firework_5_ver_2_10,
			R.drawable.firework_5_ver_2_11,
			R.drawable.firework_5_ver_2_12,
			R.drawable.firework_5_ver_2_13,
			R.drawable.firework_5_ver_2_14,
			R.drawable.firework_5_ver_2_15,
			R.drawable.firework_5_ver_2_16,
			R.drawable.firework_5_ver_2_17,
			R.drawable.firework_5_ver_2_18,
			R.drawable.firework_5_ver_2_19,
			R.drawable.firework_5_ver_2_20,
			R.drawable.firework_5_ver_2_21,
			R.drawable.firework_5_ver_2_22,
			R.drawable.firework_5_ver_2_23,
			R.drawable.firework_5_ver_2_24,
			R.drawable.firework_5_ver_2_25,
			R.drawable.firework_5_ver_2_26,
			R.drawable.firework_5_ver_2_27,
			R.drawable.firework_5_ver_2_28,
			R.drawable.firework_5_ver_2_29,
			R.drawable.firework_5_ver_2_30,
			R.drawable.firework_5_ver_2_31,
			R.drawable.firework_5_ver_2_32,
			R.drawable.firework_5_ver_2_33,
			R.drawable.firework_5_ver_2_34,
			R.drawable.firework_5_ver_2_35,
			R.drawable.firework_5_ver_2_36,
			R.drawable.firework_5_ver_2_37,
			R.drawable.firework_5_ver_2_38,
			R.drawable.firework_5_ver_2_39,
			R.drawable.firework_5_ver_2_40,
			R.drawable.firework_5_ver_2_41,
			R.drawable.firework_5_ver_2_42
	};

	public CircleProgressView timerView;

	/**
	 * loadQuestion replaces it with a new Timer for each question. showAnswerFeedback, the
	 * countdown itself at zero and onDestroy cancel it. It stays null until the first question
	 * loads, so showAnswerFeedback does nothing before then.
	 */
	public Timer answerTimer;

	public InterstitialAd interstitialAd;
	/**
	 * Filled by the callback in loadBetweenQuestionsAd and set back to null when a load fails;
	 * isAdLoaded follows the same two cases.
	 */
	public InterstitialAd betweenQuestionsAd;

	public int[] fireworkFrames6 = {
			R.drawable.firework_6_01,
			R.drawable.firework_6_02,
			R.drawable.firework_6_03,
			R.drawable.firework_6_04,
			R.drawable.firework_6_05,
			R.drawable.firework_6_06,
			R.drawable.firework_6_07,
			R.drawable.firework_6_08,
			R.drawable.firework_6_09,
			R.drawable.firework_6_10,
			R.drawable.firework_6_11,
			R.drawable.firework_6_12,
			R.drawable.firework_6_13,
			R.drawable.firework_6_14,
			R.drawable.firework_6_15,
			R.drawable.firework_6_16,
			R.drawable.firework_6_17,
			R.drawable.firework_6_18,
			R.drawable.firework_6_19,
			R.drawable.firework_6_20,
			R.drawable.firework_6_21,
			R.drawable.firework_6_22,
			R.drawable.firework_6_23,
			R.drawable.firework_6_24,
			R.drawable.firework_6_25,
			R.drawable.firework_6_26,
			R.drawable.firework_6_27,
			R.drawable.firework_6_28,
			R.drawable.firework_6_29,
			R.drawable.firework_6_30,
			R.drawable.firework_6_31,
			R.drawable.firework_6_32,
			R.drawable.firework_6_33,
			R.drawable.firework_6_34,
			R.drawable.firework_6_35,
			R.drawable.firework_6_36,
			R.drawable.firework_6_37,
			R.drawable.firework_6_38,
			R.drawable.firework_6_39,
			R.drawable.firework_6_40,
			R.drawable.firework_6_41,
			R.drawable.firework_6_42
	};

	public int[] fireworkFramesVer3 = {
			R.drawable.firework_5_ver_3_01,
			R.drawable.firework_5_ver_3_02,
			R.drawable.firework_5_ver_3_03,
			R.drawable.firework_5_ver_3_04,
			R.drawable.firework_5_ver_3_05,
			R.drawable.firework_5_ver_3_06,
			R.drawable.firework_5_ver_3_07,
			R.drawable.firework_5_ver_3_08,
			R.drawable.firework_5_ver_3_09,
			R.drawable.firework_5_ver_3_10,
			R.drawable.firework_5_ver_3_11,
			R.drawable.firework_5_ver_3_12,
			R.drawable.firework_5_ver_3_13,
			R.drawable.firework_5_ver_3_14,
			R.drawable.firework_5_ver_3_15,
			R.drawable.firework_5_ver_3_16,
			R.drawable.firework_5_ver_3_17,
			R.drawable.firework_5_ver_3_18,
			R.drawable.firework_5_ver_3_19,
			R.drawable.firework_5_ver_3_20,
			R.drawable.firework_5_ver_3_21,
			R.drawable.firework_5_ver_3_22,
			R.drawable.firework_5_ver_3_23,
			R.drawable.firework_5_ver_3_24,
			R.drawable.firework_5_ver_3_25,
			R.drawable.firework_5_ver_3_26,
			R.drawable.firework_5_ver_3_27,
			R.drawable.firework_5_ver_3_28,
			R.drawable.firework_5_ver_3_29,
			R.drawable.firework_5_ver_3_30,
			R.drawable.firework_5_ver_3_31,
			R.drawable.firework_5_ver_3_32,
			R.drawable.firework_5_ver_3_33,
			R.drawable.firework_5_ver_3_34,
			R.drawable.firework_5_ver_3_35,
			R.drawable.firework_5_ver_3_36,
			R.drawable.firework_5_ver_3_37,
			R.drawable.firework_5_ver_3_38,
			R.drawable.firework_5_ver_3_39,
			R.drawable.firework_5_ver_3_40,
			R.drawable.firework_5_ver_3_41,
			R.drawable.firework_5_ver_3_42
	};

	/** loads the interstitial ad for the given activity */
	public static void loadInterstitialAd(final GamePlayActivity instance) {
		// The method is static so that callers holding only the activity can start a load. Each
		// call builds a fresh AdRequest, and the result goes to an AdLoadCallback that receives
		// the same instance.
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest request = new AdRequest(builder);
		InterstitialAd.load(instance,
		                 instance.getResources().getString(R.string.admob_ads_interstitial),
		                 request,
		                 new AdLoadCallback(instance));
	}

	/**
	 * Reacts to the answer already stored in lastAnswerCorrect. It returns at once if no question
	 * has created a timer. Otherwise it stops the countdown, plays the good or bad sound, counts a
	 * right answer, slides in a random message and posts PostResultRunnable with the same outcome
	 * one second later.
	 */
	public final void showAnswerFeedback() {
		// terminate the timer as an answer comes back/is received
		if (answerTimer == null)
			return;
		// Stopping the countdown first keeps a later tick from playing the ticking or timeout
		// sound over the answer sound.
		answerTimer.cancel();
		Random random = new Random();
		final String[] correctAnswersArray = appResources.getStringArray(R.array.good_answers_notifications);
		// random.nextInt(length) returns 0 to length - 1. For an array of five messages any index
		// from 0 to 4 can be shown, and an empty array would make nextInt throw.
		final String correctNotification = correctAnswersArray[random.nextInt(correctAnswersArray.length)];
		final String[] wrongAnswersArray = appResources.getStringArray(R.array.wrong_answers_notifications);
		final String wrongNotification = wrongAnswersArray[random.nextInt(wrongAnswersArray.length)];
		if (lastAnswerCorrect) {
			SoundPoolPlayer.playGood(); //this plays the actual sounds
			correctCount++;
			showNotification(correctNotification, R.drawable.answer_good);
		} else {
			SoundPoolPlayer.playBad();
			showNotification(wrongNotification, R.drawable.answer_bad);
		}
		// The 1000 ms delay leaves the answer notification on screen before the result step runs.
		handler.postDelayed(new PostResultRunnable(this, lastAnswerCorrect, false), 1000L);
	}

	/**
	 * Shows the question at questionIndex and starts its 30-second countdown. It sets view text
	 * and attaches listeners, so it must be called on the UI thread.
	 */
	public final void loadQuestion() throws UnsupportedEncodingException {
		// reset the seconds left when a new question loads
		secondsLeft = 30;
		// reset the still-selected-from-previous-question TrueOrFalse color selections
		trueButton.setBackgroundColor(getResources().getColor(R.color.true_or_false_buttons));
		falseButton.setBackgroundColor(getResources().getColor(R.color.true_or_false_buttons));
		// question number shown to the player (the index begins at 0)
		int questionNumber = questionIndex + 1;
		// update respective activity layouts
		String questionString = appResources.getString(R.string.question_actual, questionNumber);
		questionNumberText.setText(questionString);
		String question;
		String correctAnswerText;
		String referenceText;
		// Database rows are URL-encoded, so the statement and the reference are decoded before
		// display. The answer column is used as stored and must hold an integer string for
		// parseInt below.
		if (!questionList.isEmpty()) {
			ArrayList<SQLColumnValue<String, String>> currentQuestionSet = questionList.get(questionIndex);
			question = URLDecoder.decode(currentQuestionSet.get(1).getValue(), "utf-8");
			correctAnswerText = currentQuestionSet.get(3).getValue();
			referenceText = URLDecoder.decode(currentQuestionSet.get(4).getValue(), "utf-8");
		} else {
			// Without database rows, each level owns ten consecutive entries of the parallel
			// arrays statements, correct_answers and references. For example, level 3 with
			// questionIndex 4 gives index (3 - 1) * 10 + 4 = 24.
			final int index = ((selectedLevel - 1) * 10) + questionIndex;
			final String[] statements = appResources.getStringArray(R.array.statements);
			final String[] correctAnswers = appResources.getStringArray(R.array.correct_answers);
			final String[] references = appResources.getStringArray(R.array.references);
			question = statements[index];
			correctAnswerText = correctAnswers[index];
			referenceText = references[index];
		}
		// Html.fromHtml renders any markup in the statement as formatting instead of showing the
		// tags as literal characters.
		questionText.setText(Html.fromHtml(question));
		FontUtils.createCustomFont(context, questionText, "calibri.ttf");
		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.animalpha_in);
		questionText.startAnimation(fadeIn);
		// A non-numeric answer value throws NumberFormatException here, before the timer is
		// created.
		correctAnswer = Integer.parseInt(correctAnswerText);
		// The local referenceText hides the field of the same name, so this assignment is the only
		// place the field receives the new reference for code that reads it later.
		this.referenceText = referenceText;
		trueButton.setText(appResources.getString(R.string.question_true));
		falseButton.setText(appResources.getString(R.string.question_false));
		// resets the timer color & begins the timer
		timerView.setBarColor(getResources().getColor(R.color.timer_bar));
		timerView.setTextMode(TextMode.VALUE);
		timerView.setText(String.valueOf(secondsLeft));
		timerView.setValue(secondsLeft);
		// The first run comes one second after scheduling and then one per second, so 30 runs take
		// secondsLeft from 30 down to 0.
		answerTimer = new Timer();
		answerTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The task runs on the Timer's own thread. The decrement and the sounds happen
				// here, and the view update is sent to the UI thread through
				// TimerTickOrCenterFireworkRunnable with mode 0. After the decrement, values 5
				// down to 1 each play a tick, and at 0 the bad sound plays and the timer cancels
				// itself, so no further runs follow.
				if (!isPaused) {
					--secondsLeft;
					runOnUiThread(new TimerTickOrCenterFireworkRunnable(GamePlayActivity.this, 0));
					if (secondsLeft <= 5 && secondsLeft > 0)
						SoundPoolPlayer.PlayTicking(); //this plays the actual sounds
					if (secondsLeft <= 0) {
						SoundPoolPlayer.playBad();
						answerTimer.cancel();
					}
				}
			}
		}, 1000, 1000);
		// Listeners are attached again for every question. The report button's listener receives
		// this question's decoded statement.
		trueButton.setOnClickListener(new TrueAnswerOrDialogOpenClickListener(this, 1));
		falseButton.setOnClickListener(new FalseAnswerOrDialogCloseClickListener(this, 1));
		reportQuestionButton.setOnClickListener(new SupportEmailClickListener(this, question));
		// The increment comes last, so the number shown above (questionIndex + 1) belongs to the
		// index just used.
		questionIndex++;
	}

	/**
	 * Loads the ad shown between questions. On failure it clears the stored ad and requests
	 * another. On success it stores the ad, marks it loaded and attaches GamePlayAdCallback for
	 * its full-screen events.
	 */
	public final void loadBetweenQuestionsAd() {
		AdRequest.Builder betweenAdRequestBuilder = new AdRequest.Builder();
		AdRequest betweenAdRequest = new AdRequest(betweenAdRequestBuilder);
		InterstitialAd.load(this, getResources().getString(R.string.admob_ads_interstitial_between_questions), betweenAdRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d("ContentValues", loadAdError.toString());
				isAdLoaded = false;
				betweenQuestionsAd = null;
				// Each failure starts another load request at once, from inside this callback.
				loadBetweenQuestionsAd();
				Log.e("ContentValues", "Ad failed to load, try another one.");
			}

			@Override
			public void onAdLoaded(Object loadedAd) {
				betweenQuestionsAd = (InterstitialAd) loadedAd;
				isAdLoaded = true;
				Log.i("ContentValues", "onAdLoaded");
				betweenQuestionsAd.setFullScreenContentCallback(new GamePlayAdCallback(GamePlayActivity.this));
			}
		});
	}

	/**
	 * Does nothing unless a Google account was last signed in. If one was, it sends two calls
	 * through a GamesApiClient built for that account, then sends the unlock request only while
	 * achievementsClient is set.
	 */
	public final void unlockAchievement(final int id) {
		if (GoogleSignIn.getLastSignedInAccount(this) != null) {
			GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
			Objects.requireNonNull(account);
			Scope gamesScope = Games.SCOPE_GAMES_LITE;
			// A new GamesApiClient is built from the account on every call; none is kept between
			// calls.
			GoogleApi mGooglePlay = new GamesApiClient(this, Games.c(account));
			View view = findViewById(android.R.id.content);
			TaskApiCall.Builder viewCall = new TaskApiCall.Builder<>();
			viewCall.a = new PopupViewCall(view, 15);
			viewCall.d = 6617;
			mGooglePlay.d(1, viewCall.a());
			TaskApiCall.Builder gravityCall = new TaskApiCall.Builder<>();
			gravityCall.a = new PopupGravityCall(49);
			gravityCall.d = 6616;
			mGooglePlay.d(1, gravityCall.a());
			// The unlock is sent only when achievementsClient is set. onResume clears it when the user
			// is not signed in to Google.
			if (achievementsClient != null) {
				// id is a string resource id; getString turns it into the achievement id that the
				// unlock request carries.
				String achievementId = getString(id);
				GoogleApi achievementsApi = (AchievementsApiClient) achievementsClient;
				TaskApiCall.Builder unlockCall = new TaskApiCall.Builder<>();
				unlockCall.a = new UnlockAchievementCall(achievementId);
				unlockCall.d = 6605;
				achievementsApi.d(1, unlockCall.a());
			}
		}
	}

	/**
	 * Activity lifecycle methods
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. The layout must be set before any findViewById, and selectedLevel
		// must be read from the extras before the level label and the question query use it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameplay);
		context = this;
		sharedPreferences = AppHelper.getSingleton().getAppSharedPreferences(this);
		Bundle extras = getIntent().getExtras();
		GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
		new HashSet<>();
		new HashMap<>();
		Objects.requireNonNull(defaultOptions, "null reference");
		// The default games sign-in options are copied field by field into new options, so that
		// the scope set can be adjusted by the two checks below before the GoogleSignInClient is
		// built.
		Set scopes = new HashSet<>(defaultOptions.i);
		boolean serverAuthCodeRequested = defaultOptions.l;
		boolean forceCodeForRefreshToken = defaultOptions.m;
		boolean idTokenRequested = defaultOptions.k;
		String serverClientId = defaultOptions.n;
		Account account = defaultOptions.j;
		String hostedDomain = defaultOptions.o;
		Map extensions = GoogleSignInOptions.i0(defaultOptions.p);
		String logSessionId = defaultOptions.q;
		if (scopes.contains(GoogleSignInOptions.w)) {
			Scope removedScope = GoogleSignInOptions.v;
			if (scopes.contains(removedScope)) {
				scopes.remove(removedScope);
			}
		}
		if (idTokenRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.u);
		}
		GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
				serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
		signInClient = new GoogleSignInClient(this, signInOptions);
		if (extras != null) {
			// selectedLevel stays 0 when the intent has no extras, and getInt also returns 0 when
			// the key is missing.
			selectedLevel = extras.getInt("selectedLevel");
		}
		// FLAG_KEEP_SCREEN_ON keeps the display awake during the countdown for as long as this
		// window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// get ads ready & load interstitial ad
		AdRequest.Builder highFloorAdRequestBuilder = new AdRequest.Builder();
		AdRequest highFloorAdRequest = new AdRequest(highFloorAdRequestBuilder);
		// Two interstitial loads start here with different ad unit ids. The high-floor load
		// reports to InterstitialLoadCallback, and the between-questions load is handled by
		// loadBetweenQuestionsAd.
		InterstitialAd.load(this, getResources().getString(R.string.admob_ads_interstitial_high_floor), highFloorAdRequest, new InterstitialLoadCallback(this));
		loadBetweenQuestionsAd();
		// view bindings
		answerContainer = findViewById(R.id.answer_container);
		trueButton = findViewById(R.id.answer_true);
		falseButton = findViewById(R.id.answer_false);
		answerNotificationText = findViewById(R.id.answer_notification);
		answerNotificationIcon = findViewById(R.id.answer_notification_icon);
		answerNotificationContainer = findViewById(R.id.answer_notification_container);
		questionText = findViewById(R.id.question);
		reportText = findViewById(R.id.report_text);
		timerView = findViewById(R.id.barTimer);
		TextView gameLevelText = findViewById(R.id.game_level);
		reportQuestionButton = findViewById(R.id.report_question);
		questionNumberText = findViewById(R.id.number_of_question);
		LinearLayout backButtonContainer = findViewById(R.id.back_container);
		ImageView backButton = findViewById(R.id.back);
		LinearLayout soundContainer = findViewById(R.id.sound_container);
		ImageView soundButton = findViewById(R.id.sound);
		referenceDialogNextButton = findViewById(R.id.reference_dialog_button_next);
		referenceDialogContainer = findViewById(R.id.reference_dialog_container);
		referenceDialogBg = findViewById(R.id.reference_dialog_bg);
		referenceDialogIcon = findViewById(R.id.reference_dialog_header_icon);
		referenceDialogTitle = findViewById(R.id.reference_dialog_header_title);
		// This local LinearLayout hides the TextView field of the same name. The next line fills
		// the field with the description view; later lines that write this.referenceDialogBody
		// mean the TextView, and the bare name means the layout.
		LinearLayout referenceDialogBody = findViewById(R.id.reference_dialog_body);
		this.referenceDialogBody = findViewById(R.id.reference_dialog_body_desc);
		summaryDialogNextButton = findViewById(R.id.summary_dialog_button_next);
		summaryDialogContainer = findViewById(R.id.summary_dialog_container);
		summaryDialogBg = findViewById(R.id.summary_dialog_bg);
		summaryDialogTitle = findViewById(R.id.summary_dialog_header_title);
		summaryDialogBody = findViewById(R.id.summary_dialog_body_desc);
		summaryDialogBodyIcon = findViewById(R.id.summary_dialog_body_icon);
		starLeft = findViewById(R.id.star_left);
		starCenter = findViewById(R.id.star_center);
		starRight = findViewById(R.id.star_right);
		exitDialogBg = findViewById(R.id.exit_dialog_bg);
		exitDialogContainer = findViewById(R.id.exit_dialog_container);
		exitDialogTitle = findViewById(R.id.exit_dialog_title);
		exitDialogDesc = findViewById(R.id.exit_dialog_desc);
		ImageView exitDialogClose = findViewById(R.id.exit_dialog_close);
		exitDialogNoButton = findViewById(R.id.exit_dialog_button_no);
		exitDialogYesButton = findViewById(R.id.exit_dialog_button_yes);
		// onCreate runs on the UI thread, so runOnUiThread executes the runnable at once instead
		// of queueing it. Its work is finished before the next line reads appResources.
		runOnUiThread(new LocalizeDialogsRunnable(this));
		gameLevelText.setText(appResources.getString(R.string.level_actual, selectedLevel));
		// Each listed view gets the press and release animations from attachPressEffect, and its
		// click listener still works.
		attachPressEffect(R.id.exit_dialog_button_no);
		attachPressEffect(R.id.exit_dialog_button_yes);
		attachPressEffect(R.id.reference_dialog_button_next);
		attachPressEffect(R.id.summary_dialog_button_next);
		attachPressEffect(R.id.report_question);
		attachPressEffect(R.id.back);
		attachPressEffect(R.id.back_container);
		attachPressEffect(R.id.sound);
		attachPressEffect(R.id.sound_container);
		attachPressEffect(R.id.answer_true);
		attachPressEffect(R.id.answer_false);
		// Chooses the on or off sound icon from the stored cb_sound_onoff flag, so the icon
		// matches the setting when play starts.
		soundButton.setImageResource(Utils.loadBooleanValue(this, "cb_sound_onoff") ? R.drawable.gameplay_sound_icon : R.drawable.gameplay_sound_icon_off);
		// apply font
		FontUtils.createCustomFont(this, this.referenceDialogBody, "calibri.ttf");
		timerView.setText("");
		this.questionText.setText("");
		// make the dialog backgrounds consume clicks
		referenceDialogBody.setClickable(true);
		this.referenceDialogBg.setClickable(true);
		summaryDialogBg.setClickable(true);
		// event handlers
		exitDialogBg.setOnClickListener(new ResetOrExitDialogDismissClickListener(this, 1));
		exitDialogClose.setOnClickListener(new ResetOrExitDialogCloseClickListener(this, 1));
		backButtonContainer.setOnClickListener(new NavigationClickListener(this, 1));
		backButton.setOnClickListener(new MultiScreenClickListener(this, 1));
		soundContainer.setOnClickListener(new SoundToggleClickListener(this, soundButton));
		soundButton.setOnClickListener(new SoundIconClickListener(this, soundButton));
		summaryDialogNextButton.setOnClickListener(new MultiActionClickListener(this, 1));
		// show a loading dialog while the questions are prepared
		ProgressDialog progressDialog = new ProgressDialog(this);
		String pleaseWaitMessage = appResources.getString(R.string.loading_questions);
		progressDialog.setMessage(pleaseWaitMessage);
		// setCancelable(false) stops the back key from closing the loading dialog before the
		// questions are ready.
		progressDialog.setCancelable(false);
		progressDialog.show();
		// load questions
		questionList = SQLTasks.getRandomQuestions2(String.valueOf(selectedLevel));
		if (!questionList.isEmpty()) {
			try {
				loadQuestion();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			progressDialog.dismiss();
		} else
			// no questions received; go on after a short delay
			new Handler().postDelayed(new DismissDialogTask(this, progressDialog), 1000L);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the flag changes here. The Timer keeps firing, but each run skips its work while
		// the flag is set.
		isPaused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sign-in state is refreshed only when the network is up; without a network both clients
		// keep their previous values. If the stored userSignedIntoGoogle flag is set, a silent
		// sign-in runs and SignInCompleteListener gets the result. Otherwise both clients are
		// cleared, so unlockAchievement skips the unlock.
		if (SplashActivity.isNetworkAvailable(context)) {
			if (Settings.getBooleanValue(this, "userSignedIntoGoogle", false)) {
				signInClient.silentSignIn().addOnCompleteListener(this, new SignInCompleteListener(this));
			} else {
				achievementsClient = null;
				leaderboardsClient = null;
			}
		}
		// Cleared last and regardless of the network state, so the countdown always resumes.
		isPaused = false;
	}

	/**
	 * Plays the open or close animation on dialog, while container is the background whose
	 * visibility changes. Container and button are disabled for the length of the animation, so
	 * repeated taps cannot start another one part-way through, and they are enabled again when it
	 * ends.
	 */
	public final void animateDialog(final View container, final View dialog, final View button, final boolean dialogOpen) {
		Animation anim;
		if (dialogOpen) {
			anim = AnimationUtils.loadAnimation(this, R.anim.dialog_open);
			// The background is made visible before the opening animation starts; otherwise the
			// animation would run while the background stays hidden.
			container.setVisibility(View.VISIBLE);
		} else
			anim = AnimationUtils.loadAnimation(this, R.anim.dialog_close);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				container.setEnabled(true);
				button.setEnabled(true);
				// hide the container once the closing animation ends
				if (!dialogOpen)
					container.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				container.setEnabled(false);
				button.setEnabled(false);
			}
		});


		dialog.startAnimation(anim);
	}

	/**
	 * Makes the view visible and spins it with animrotate_in. The stars sound plays only when the
	 * spin ends, not when it starts.
	 */
	public final void showRotatingView(View view) {
		final Animation gameplaySpinStartAnim = AnimationUtils.loadAnimation(this, R.anim.animrotate_in);
		gameplaySpinStartAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				SoundPoolPlayer.playStars(); //this plays the actual sounds
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		view.setVisibility(View.VISIBLE);
		view.startAnimation(gameplaySpinStartAnim);
	}

	/**
	 * Update frames of the selected animation
	 *
	 * @param animationId which animation should be shown, for now Fireworks only
	 * @param delay       in milliseconds until the fireworks are cleared
	 */
	public final void playFireworks(final int animationId, int delay) {
		// Ids 1, 2 and 3 make the stars spin in one at a time, 500 ms apart, starting at 1000 ms.
		// Two stars run at 1000 and 1500 ms, and three stars at 1000, 1500 and 2000 ms. Any other
		// id spins nothing.
		if (animationId == 1)
			new Handler().postDelayed(new OneStarLeftSpinRunnable(this), 1000L);
		else if (animationId == 2) {
			new Handler().postDelayed(new TwoStarsLeftSpinRunnable(this), 1000L);
			new Handler().postDelayed(new TwoStarsCenterSpinRunnable(this), 1500L);
		} else if (animationId == 3) {
			new Handler().postDelayed(new ThreeStarsLeftSpinRunnable(this), 1000L);
			new Handler().postDelayed(new ThreeStarsCenterSpinRunnable(this), 1500L);
			new Handler().postDelayed(new ThreeStarsRightSpinRunnable(this), 2000L);
			// Only three stars show the three firework layers. Their bursts are staggered after
			// this call: left at 2500 ms, top right at 2700, right at 2900, top center at 2950,
			// middle at 3100, top left at 3200, center and left large at 3500, and
			// LaunchFireworksRunnable at 3700.
			final LinearLayout fireworkContainer6 = findViewById(R.id.firework_container);
			final LinearLayout fireworkContainer5 = findViewById(R.id.firework_container_large);
			final LinearLayout fireworkContainer5b = findViewById(R.id.firework_container_xlarge);
			fireworkContainer6.setVisibility(View.VISIBLE);
			fireworkContainer5.setVisibility(View.VISIBLE);
			fireworkContainer5b.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new LeftFireworkRunnable(this), 2500);
			new Handler().postDelayed(new RightFireworkRunnable(this), 2900);
			new Handler().postDelayed(new TimerTickOrCenterFireworkRunnable(this, 1), 3500);
			new Handler().postDelayed(new TopLeftFireworkRunnable(this), 3200);
			new Handler().postDelayed(new TopRightFireworkRunnable(this), 2700);
			new Handler().postDelayed(new TopCenterFireworkRunnable(this), 2950);
			new Handler().postDelayed(new LeftFireworkLargeRunnable(this), 3500);
			new Handler().postDelayed(new MiddleFireworkRunnable(this, 1), 3100);
			new Handler().postDelayed(new LaunchFireworksRunnable(this), 3700);
		}
		// EnableClickRunnable is posted after delay milliseconds for every animationId, including
		// ids that play nothing. Each new Handler() binds to the calling thread's Looper, so this
		// method must run on a looper thread such as the UI thread.
		new Handler().postDelayed(new EnableClickRunnable(this), delay);
	}

	/**
	 * Closes the reference dialog, enables the answer buttons again after answerTrue or
	 * answerFalse disabled them, and loads the question at questionIndex.
	 */
	public final void showNextQuestion() {
		animateDialog(referenceDialogBg, referenceDialogContainer, referenceDialogNextButton, false);
		setEnabledRecursive(answerContainer, true);
		try {
			loadQuestion();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds press and release animations to a view without consuming its touches. onTouch always
	 * returns false, so the view's own click listener still fires. movedOutside belongs to each
	 * listener and records whether the finger has left the view during the current gesture.
	 */
	public final void attachPressEffect(final int buttonId) {
		findViewById(buttonId).setOnTouchListener(new View.OnTouchListener() {
			boolean movedOutside = false;
			final Rect hitRect = new Rect();

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// getHitRect gives the view's bounds in its parent's coordinates, while the
				// event's x and y are relative to the view, so adding left and top moves the touch
				// into the same space. For a view at left 100, a touch at x 20 becomes 120, which
				// is inside if the rect spans 100 to 300.
				v.getHitRect(hitRect);
				float hitForX = event.getX() + hitRect.left;
				float hitForY = event.getY() + hitRect.top;
				Animation anim;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					anim = AnimationUtils.loadAnimation(GamePlayActivity.this, R.anim.button_pressed);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// The release animation plays once, on the first move outside the view; moves
					// inside and later moves outside do nothing.
					if (hitRect.contains((int) hitForX, (int) hitForY) || movedOutside) {
						return false;
					}
					movedOutside = true;
					anim = AnimationUtils.loadAnimation(GamePlayActivity.this, R.anim.button_released);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Do nothing if moving off the button
					if (movedOutside) {
						movedOutside = false;
						return false;
					}
					anim = AnimationUtils.loadAnimation(GamePlayActivity.this, R.anim.button_released);
				} else
					return false;
				findViewById(buttonId).startAnimation(anim);
				return false;
			}
		});
	}

	/**
	 * Walks the view tree depth first and gives the view and every descendant the same enabled
	 * state. This is needed because setEnabled on a parent alone leaves its children clickable.
	 */
	public final void setEnabledRecursive(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int idx = 0; idx < group.getChildCount(); idx++) {
				setEnabledRecursive(group.getChildAt(idx), enabled);
			}
		}
	}

	/**
	 * Opens the exit dialog when its background is INVISIBLE, which is the state animateDialog
	 * leaves after closing. Otherwise it closes the dialog, but only if isExitDialogShown records
	 * that this method opened it. The No and Yes listeners are attached again on every open.
	 */
	public final void toggleExitDialog() {
		if (exitDialogBg.getVisibility() == View.INVISIBLE) {
			isExitDialogShown = true;
			animateDialog(exitDialogBg, exitDialogContainer, exitDialogNoButton, true);
			exitDialogNoButton.setOnClickListener(new LanguageOpenOrDialogCloseClickListener(this, 1));
			exitDialogYesButton.setOnClickListener(new ExitGameOrDialogCloseClickListener(this, 1));
		} else {
			if (isExitDialogShown) {
				isExitDialogShown = false;
				animateDialog(exitDialogBg, exitDialogContainer, exitDialogNoButton, false);
			}
		}
	}

	/**
	 * False is the right answer when correctAnswer is 1: the button turns green and
	 * lastAnswerCorrect becomes true. With correctAnswer 0 it turns maroon. The answer area is
	 * disabled before showAnswerFeedback, so a second tap is not taken.
	 */
	public void answerFalse() {
		SoundPoolPlayer.playClick();
		falseButton.setBackgroundColor(correctAnswer == 1 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.maroon));
		lastAnswerCorrect = correctAnswer == 1;
		setEnabledRecursive(answerContainer, false);
		showAnswerFeedback();
	}

	/**
	 * Mirror of answerFalse: True is the right answer when correctAnswer is 0.
	 */
	public void answerTrue() {
		SoundPoolPlayer.playClick();
		trueButton.setBackgroundColor(correctAnswer == 0 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.maroon));
		lastAnswerCorrect = correctAnswer == 0;
		setEnabledRecursive(answerContainer, false);
		showAnswerFeedback();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		// While isBackDisabled is set the back key does nothing. Otherwise it opens or closes the
		// exit dialog instead of leaving the activity, because super.onBackPressed is never
		// called.
		if (!isBackDisabled)
			toggleExitDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A paused countdown never reaches zero, so its timer is stopped here.
		if (answerTimer != null)
			answerTimer.cancel();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Sets the notification text and icon, slides the container in from the bottom and starts a
	 * fade-out 1000 ms later. Wrapping the work in runOnUiThread lets callers on any thread use
	 * this method.
	 */
	public final void showNotification(final String text, final int drawable) {
		// update the notification views on the UI thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				answerNotificationText.setText(Html.fromHtml(text));
				answerNotificationIcon.setImageResource(drawable);
				// show the notification at the bottom of the screen
				final Animation animNotificationBottomIn =
						AnimationUtils.loadAnimation(
								GamePlayActivity.this, R.anim.notification_bottom_in);
				final Animation animNotificationFadeOut =
						AnimationUtils.loadAnimation(
								GamePlayActivity.this, R.anim.notification_fade_out);
				answerNotificationContainer.startAnimation(animNotificationBottomIn);
				// keep the result of the animation, otherwise it will reset its state
				animNotificationBottomIn.setFillAfter(true);
				// The fade-out is posted on the container itself, so it runs on the UI thread one
				// second after the slide-in began.
				answerNotificationContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						answerNotificationContainer.startAnimation(animNotificationFadeOut);
						// keep the result of the animation, otherwise it will reset its state
						animNotificationFadeOut.setFillAfter(true);
					}
				}, 1000);
			}
		});
	}
}
