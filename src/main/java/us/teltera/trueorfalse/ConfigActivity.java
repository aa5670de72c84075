/*
 * Runs the settings screen, with its option rows and three in-place dialogs: translation
 * information, language choice and progress reset. onCreate loads preferences, builds a Google
 * sign-in client with the games scope and requests ad-consent status. It then finds the views and
 * hands this activity to a set of listener objects, so the public dialog flags, views and helper
 * methods are open to them. onStart syncs the toggle dots with stored settings without animation.
 * onResume can open the language dialog after a delay, then re-localizes the text.
 * onActivityResult handles the sign-in result. Back closes one open dialog at a time, in a fixed
 * order, before leaving the screen.
 */
package us.teltera.trueorfalse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import us.teltera.trueorfalse.SoundPoolPlayer;

import app.listeners.ConfigOptionClickListener;
import app.listeners.LanguageOpenOrDialogCloseClickListener;
import app.listeners.ConfigBackOrDailyWordOpenClickListener;
import app.listeners.TranslationOrHelpDialogCloseClickListener;
import app.listeners.LanguageRowClickListener;
import app.listeners.ResetOrExitDialogCloseClickListener;
import app.listeners.PushToggleOrDailyWordOpenClickListener;
import app.listeners.ConfigLocalizeRunnable;
import app.listeners.TrueAnswerOrDialogOpenClickListener;
import app.listeners.SignInOrDailyWordCloseClickListener;
import app.listeners.ConsentUpdateListener;
import app.listeners.LanguageRowOrRateClickListener;
import app.listeners.FalseAnswerOrDialogCloseClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.PrivacyOrDailyWordCloseClickListener;
import app.listeners.MultiScreenClickListener;
import app.listeners.ExitGameOrDialogCloseClickListener;
import app.listeners.ResetProgressOrCertificateCloseClickListener;
import app.listeners.LanguageOrPurchaseDialogCloseClickListener;
import app.listeners.ResetOrExitDialogDismissClickListener;

import cn.refactor.library.SmoothCheckBox;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.games.Games;

import us.teltera.data.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import us.teltera.data.AppHelper;

import com.google.android.gms.tasks.Task;

import app.locale.LocalizedResources;
import us.teltera.utils.Utils;

public class ConfigActivity extends Activity {

	/**
	 * One flag per overlay dialog. onBackPressed and the delayed language opener read them, so
	 * whatever opens or closes a dialog through animateDialog must update the matching flag too.
	 */
	public boolean bibleDialogOpen = false;
	public boolean languageDialogOpen = false;
	public boolean resetDialogOpen = false;

	/**
	 * Each dialog is a background layout, whose visibility animateDialog toggles, plus a container
	 * that carries the open or close animation.
	 */
	public LinearLayout bibleTranslationDialogBg;
	public LinearLayout bibleTranslationDialogContainer;
	public LinearLayout languageDialogBg;
	public LinearLayout languageDialogContainer;
	public LinearLayout resetDialogBg;
	public LinearLayout resetDialogContainer;
	public ImageView resetYesButton;
	public ImageView resetNoButton;

	public SmoothCheckBox englishCheckBox;
	public SmoothCheckBox hungarianCheckBox;
	public SmoothCheckBox portugueseCheckBox;
	public SmoothCheckBox spanishCheckBox;
	public RelativeLayout privacyRow;

	// Gpgs
	public static final int initialValue = 0;
	public GoogleSignInClient signInClient;

	public Resources resources;
	public TextView signOutText;
	public TextView headerTitle;
	public TextView languageSettingsText;
	public TextView soundSettingsText;
	public TextView dailyWordsText;
	public TextView pushNotificationText;
	public TextView translationInformationText;
	public TextView privacyText;
	public TextView resetProgressText;
	public TextView bibleTranslationDialogTitle;
	public TextView bibleTranslationDialogDesc;
	public TextView languageDialogTitle;
	public TextView resetDialogTitle;
	public TextView resetDialogDesc;

	public SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);
		// Preferences come from the app helper's shared store, while selectLanguage writes to the
		// default shared preferences.
		preferences = AppHelper.getSingleton().getAppSharedPreferences(this);

		// Start Gpgs integration
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		signInClient = new GoogleSignInClient(this, gso);

		// Request consent info update
		ConsentInformation consentInformation = ConsentInformation.getInstance(this);
		String[] publisherIds = {getResources().getString(R.string.admob_publisher_id)};
		// The consent status update is requested with the AdMob publisher id, and
		// ConsentUpdateListener receives the result with this activity.
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this, this));

		LinearLayout backContainer = (LinearLayout) findViewById(R.id.back_container);
		ImageView back = (ImageView) findViewById(R.id.back);
		RelativeLayout language = (RelativeLayout) findViewById(R.id.language);
		RelativeLayout sound = (RelativeLayout) findViewById(R.id.sound);
		RelativeLayout dailyWords = (RelativeLayout) findViewById(R.id.daily_words);
		RelativeLayout pushNotification = (RelativeLayout) findViewById(R.id.push_notification);
		RelativeLayout translationInformation = (RelativeLayout) findViewById(R.id.translation_information);
		RelativeLayout signInOrOut = (RelativeLayout) findViewById(R.id.sign_in_or_out);
		signOutText = findViewById(R.id.sign_out_txt);
		privacyRow = (RelativeLayout) findViewById(R.id.privacy);
		RelativeLayout resetProgress = (RelativeLayout) findViewById(R.id.reset_progress);

		headerTitle = (TextView) findViewById(R.id.header_title);
		languageSettingsText = (TextView) findViewById(R.id.language_settings);
		soundSettingsText = (TextView) findViewById(R.id.sound_settings);
		dailyWordsText = (TextView) findViewById(R.id.daily_words_txt);
		pushNotificationText = (TextView) findViewById(R.id.push_notification_txt);
		translationInformationText = (TextView) findViewById(R.id.translation_information_text);
		privacyText = (TextView) findViewById(R.id.privacy_txt);
		resetProgressText = (TextView) findViewById(R.id.reset_progress_text);
		bibleTranslationDialogTitle = (TextView) findViewById(R.id.bible_translation_dialog_title);
		bibleTranslationDialogDesc = (TextView) findViewById(R.id.bible_translation_dialog_desc);
		bibleTranslationDialogBg = (LinearLayout) findViewById(R.id.bible_translation_dialog_bg);
		bibleTranslationDialogContainer = (LinearLayout) findViewById(R.id.bible_translation_dialog_container);
		ImageView bibleTranslationDialogClose = (ImageView) findViewById(R.id.bible_translation_dialog_close);

		languageDialogBg = (LinearLayout) findViewById(R.id.language_dialog_bg);
		languageDialogContainer = (LinearLayout) findViewById(R.id.language_dialog_container);
		ImageView languageDialogClose = (ImageView) findViewById(R.id.language_dialog_close);
		languageDialogTitle = (TextView) findViewById(R.id.language_dialog_title);

		resetDialogBg = (LinearLayout) findViewById(R.id.reset_dialog_bg);
		resetDialogContainer = (LinearLayout) findViewById(R.id.reset_dialog_container);
		ImageView resetDialogClose = (ImageView) findViewById(R.id.reset_dialog_close);
		resetDialogTitle = (TextView) findViewById(R.id.reset_dialog_title);
		resetDialogDesc = (TextView) findViewById(R.id.reset_dialog_desc);
		LinearLayout resetDialogBody = (LinearLayout) findViewById(R.id.reset_dialog_body);
		resetYesButton = (ImageView) findViewById(R.id.reset_dialog_button_yes);
		resetNoButton = (ImageView) findViewById(R.id.reset_dialog_button_no);

		RelativeLayout englishLayout = findViewById(R.id.language_dialog_body_en);
		englishCheckBox = findViewById(R.id.language_dialog_body_select_en);
		RelativeLayout hungarianLayout = findViewById(R.id.language_dialog_body_hu);
		hungarianCheckBox = findViewById(R.id.language_dialog_body_select_hu);
		RelativeLayout portugueseLayout = findViewById(R.id.language_dialog_body_pt);
		portugueseCheckBox = findViewById(R.id.language_dialog_body_select_pt);
		RelativeLayout spanishLayout = findViewById(R.id.language_dialog_body_es);
		spanishCheckBox = findViewById(R.id.language_dialog_body_select_es);

		// Localized resources
		resources = LocalizedResources.get(this);

		// These touch listeners only play press and release animations and return false, so the
		// click listeners set below still receive the clicks.
		setupPressAnimation(R.id.back);
		setupPressAnimation(R.id.back_container);
		setupPressAnimation(R.id.reset_dialog_button_yes);
		setupPressAnimation(R.id.reset_dialog_button_no);

		// Clickable so taps on the reset dialog body are consumed there instead of passing on to
		// another view.
		resetDialogBody.setClickable(true);

		// Set listeners
		sound.setOnClickListener(new ConfigOptionClickListener(this,initialValue));
		backContainer.setOnClickListener(new NavigationClickListener(this,initialValue));
		back.setOnClickListener(new ConfigBackOrDailyWordOpenClickListener(this,initialValue));
		dailyWords.setOnClickListener(new MultiActionClickListener(this,initialValue));
		pushNotification.setOnClickListener(new PushToggleOrDailyWordOpenClickListener(this,initialValue));
		signInOrOut.setOnClickListener(new SignInOrDailyWordCloseClickListener(this,initialValue));
		privacyRow.setOnClickListener(new PrivacyOrDailyWordCloseClickListener(this,initialValue));
		// The reset row uses the same listener class as the sound row, and the int argument 1
		// instead of 0 is the only difference between the two registrations.
		resetProgress.setOnClickListener(new ConfigOptionClickListener(this, 1));
		// English and Portuguese share one listener class, and Hungarian and Spanish share
		// another. Within each pair the rows differ only by the int argument, 1 or 0.
		englishLayout.setOnClickListener(new LanguageRowClickListener(this,1));
		hungarianLayout.setOnClickListener(new LanguageRowOrRateClickListener(this,1));
		portugueseLayout.setOnClickListener(new LanguageRowClickListener(this,initialValue));
		spanishLayout.setOnClickListener(new LanguageRowOrRateClickListener(this,initialValue));
		translationInformation.setOnClickListener(new TrueAnswerOrDialogOpenClickListener(this, initialValue));

		// Each dialog has its own listener for taps on its background and another for its close
		// button.
		bibleTranslationDialogBg.setOnClickListener(new FalseAnswerOrDialogCloseClickListener(this,initialValue));
		bibleTranslationDialogClose.setOnClickListener(new TranslationOrHelpDialogCloseClickListener(this,initialValue));
		language.setOnClickListener(new LanguageOpenOrDialogCloseClickListener(this,initialValue));
		languageDialogBg.setOnClickListener(new ExitGameOrDialogCloseClickListener(this,initialValue));
		languageDialogClose.setOnClickListener(new LanguageOrPurchaseDialogCloseClickListener(this,initialValue));
		resetDialogBg.setOnClickListener(new MultiScreenClickListener(this,initialValue));
		resetDialogClose.setOnClickListener(new ResetOrExitDialogCloseClickListener(this,initialValue));

		// The No and Yes buttons of the reset dialog get their own listeners, in addition to the
		// press animations set above.
		resetNoButton.setOnClickListener(new ResetOrExitDialogDismissClickListener(this,initialValue));
		resetYesButton.setOnClickListener(new ResetProgressOrCertificateCloseClickListener(this,initialValue));
	}

	/**
	 * Receives the data back from the Google Sign In flow
	 * @param requestCode Request code of the finished activity
	 * @param resultCode Result code of the finished activity
	 * @param data The Intent returned by the auth flow
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results with request code 9001 are treated as sign-in results; all others go to
		// super alone.
		if (requestCode == 9001) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// getResult throws ApiException when sign-in failed, and the catch then stores a
				// signed-out flag. On success the games clients are fetched, the label and dot are
				// updated (the dot animated), a toast is shown and a signed-in flag is stored.
				GoogleSignInAccount account = task.getResult(ApiException.class);
				Games.getAchievementsClient(this, account);
				Games.getLeaderboardsClient(this, account);
				updateSignInLabel();
				updateSignOutDot(true, true);
				Toast.makeText(getApplicationContext(), resources.getString(R.string.success_signed_in), Toast.LENGTH_SHORT).show();
				Settings.saveBooleanValue(this, "userSignedIntoGoogle", true);
			} catch (ApiException e) {
				Settings.saveBooleanValue(this, "userSignedIntoGoogle", false);
				// Failed to sign in...
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Open language dialog, if needed
		if (getIntent().getExtras() != null) {
			// A missing key reads as false, so the dialog opens only when the caller put the extra
			// on the intent.
			boolean showSelectLanguageDialog = getIntent().getExtras().getBoolean("isLanguageDialogOpen");
			if (showSelectLanguageDialog) {
				// Asked for once: a later resume does not open it again.
				getIntent().removeExtra("isLanguageDialogOpen");
				// Open the dialog after a short delay
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!languageDialogOpen) {
							animateDialog(languageDialogBg, languageDialogContainer, true);
							languageDialogOpen = true;
							selectSavedLanguage();
						}
					}
				}, 1000);
			}
		}

		// Re-localizes on every resume, so a language change made elsewhere shows up when
		// returning to this screen.
		runOnUiThread(new ConfigLocalizeRunnable(this));
	}

	@Override
	public void onStart() {
		super.onStart();

		// The second argument false sets each dot without animation; after a successful sign-in
		// the dot is animated instead.
		updateSoundState(Utils.loadBooleanValue(this, "cb_sound_onoff"), false);

		boolean dailyWordOnOrOff = Settings.getBooleanValue(this,"dailyWordsOn",true);
		SmoothCheckBox dailyWordsDot =  findViewById(R.id.dailyWordsDot);
		dailyWordsDot.setChecked(dailyWordOnOrOff, false);

		boolean pushOnOrOff = Settings.getBooleanValue(this,"pushOn",true);
		SmoothCheckBox pushNotificationDot =  findViewById(R.id.pushNotificationDot);
		pushNotificationDot.setChecked(pushOnOrOff, false);

		boolean isSignedIn = isSignedIn();
		updateSignOutDot(isSignedIn, false);
	}

	/**
	 * viewToAnimate is the background whose visibility changes, and viewToShow is the container
	 * that runs the animation. The background is disabled while the animation runs, so its click
	 * listener cannot fire mid-animation. On close it becomes invisible only at the end, so the
	 * close animation stays visible.
	 */
	public final void animateDialog (final View viewToAnimate, View viewToShow, final boolean comingIn) {
		Animation popUp;

		if (comingIn){
			popUp = AnimationUtils.loadAnimation(this, R.anim.dialog_open);
			viewToAnimate.setVisibility(View.VISIBLE);
		} else {
			popUp = AnimationUtils.loadAnimation(this, R.anim.dialog_close);
		}

		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				viewToAnimate.setEnabled(false);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				viewToAnimate.setEnabled(true);

				if (!comingIn) {
					viewToAnimate.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// no-op
			}
		};

		popUp.setAnimationListener(animationListener);
		viewToShow.startAnimation(popUp);
	}

	/**
	 * hitRect is the view's bounds in its parent's coordinates. Adding its left and top to the
	 * touch point moves the touch into the same space. Example: a view at left 100 and a touch at
	 * x 30 give 130, inside a rect spanning 100 to 200. Moving outside plays the release animation
	 * once and sets cancelled, so the next up or cancel event does not play it again. Returning
	 * false leaves normal click handling intact.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void setupPressAnimation(final int resource) {
		findViewById(resource).setOnTouchListener(new View.OnTouchListener() {
			public boolean cancelled = false;
			public final Rect hitRect = new Rect();

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getHitRect(hitRect);
				Animation pressAnimation;
				float x = event.getX() + hitRect.left;
				float y = event.getY() + hitRect.top;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pressAnimation = AnimationUtils.loadAnimation(ConfigActivity.this, R.anim.button_pressed);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Moving out of the view cancels the press once
					if (hitRect.contains((int) x,(int) y) || cancelled) {
						return false;
					}
					cancelled = true;
					pressAnimation = AnimationUtils.loadAnimation(ConfigActivity.this, R.anim.button_released);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					if (cancelled) {
						cancelled = false;
						return false;
					}
					pressAnimation = AnimationUtils.loadAnimation(ConfigActivity.this, R.anim.button_released);
				} else {
					return false;
				}
				findViewById(resource).startAnimation(pressAnimation);
				return false;
			}
		});
	}

	/**
	 * Reads the saved language code and checks the matching box without animation; a code other
	 * than the four listed checks no box.
	 */
	public final void selectSavedLanguage() {
		String language = Settings.getStringValue(this, getResources().getString(R.string.pref_key_language), null);
		assert language != null;
		switch (language) {
			case "en":
				englishCheckBox.setChecked(true, false);
				break;
			case "hu":
				hungarianCheckBox.setChecked(true, false);
				break;
			case "pt":
				portugueseCheckBox.setChecked(true, false);
				break;
			case "es":
				spanishCheckBox.setChecked(true, false);
				break;
		}
	}

	/**
	 * Plays a click and stores the code under the same key that selectSavedLanguage reads; apply
	 * writes the change asynchronously. Only the first checked box found, in the order en, hu, pt,
	 * es, is cleared, so at most one box should ever be checked. The chosen box is then checked
	 * and the screen text is re-localized.
	 */
	public final void selectLanguage(SmoothCheckBox button, String language) {
		String languageValue = getResources().getString(R.string.pref_key_language);
		SoundPoolPlayer.playClick();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ConfigActivity.this).edit();
		editor.putString(languageValue, language);
		editor.apply();
		if (englishCheckBox.isChecked()) {
			englishCheckBox.setChecked(false, false);
		} else if (hungarianCheckBox.isChecked()) {
			hungarianCheckBox.setChecked(false, false);
		} else if (portugueseCheckBox.isChecked()) {
			portugueseCheckBox.setChecked(false, false);
		} else if(spanishCheckBox.isChecked()) {
			spanishCheckBox.setChecked(false, false);
		}
		button.setChecked(true, false);
		runOnUiThread(new ConfigLocalizeRunnable(this));
	}

	public final boolean isSignedIn() {
		// Signed in means a last signed-in account is cached; no network check is made.
		return GoogleSignIn.getLastSignedInAccount(this) != null;
	}

	public final void updateSignInLabel() {
		if (isSignedIn()) {
			signOutText.setText(resources.getString(R.string.gpg_sign_out_label));
		} else {
			signOutText.setText(resources.getString(R.string.gpg_sign_in_label));
		}
	}

	public final void updateSignOutDot(boolean isSignedIn, boolean isFirstCheck) {
		SmoothCheckBox isMutedDot =  findViewById(R.id.sign_out_dot);
		isMutedDot.setChecked(isSignedIn,isFirstCheck);
	}

	/**
	 * Sets both the sound dot and the sound icon from the same flag, so the two always match.
	 */
	public final void updateSoundState(boolean isOn, boolean isFirstCheck) {
		SmoothCheckBox isMutedDot =  findViewById(R.id.soundDot);
		isMutedDot.setChecked(isOn, isFirstCheck);

		ImageView soundButton = findViewById(R.id.grid1);
		if (isOn) {
			soundButton.setImageResource(R.drawable.sound_icon);
		} else {
			soundButton.setImageResource(R.drawable.sound_icon_off);
		}
	}

	@Override
	public void onBackPressed() {
		// Only one dialog closes per back press, checked in the order translation, language,
		// reset. Leaving the screen happens only when none is open.
		if (bibleDialogOpen) {
			animateDialog(bibleTranslationDialogBg, bibleTranslationDialogContainer,  false);
			bibleDialogOpen = false;
		} else if (languageDialogOpen) {
			animateDialog(languageDialogBg, languageDialogContainer,  false);
			languageDialogOpen = false;
		} else if (resetDialogOpen) {
			animateDialog(resetDialogBg, resetDialogContainer,  false);
			resetDialogOpen = false;
		} else {
			Intent intent = null;
			// The result carries no data intent, and the slide transition overrides the default
			// exit animation.
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
