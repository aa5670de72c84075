/*
 * Runs the game's start screen. onCreate sets up consent, ads, the billing client, sign-in
 * options, push registration, the language choice, the question database, the views and their
 * listeners, and last the rate prompt. onResume runs on every return to the screen: it reapplies
 * localization, rebuilds the database after a language change, retries Google sign-in and may open
 * the certificate dialog once. Overlay dialogs are plain views opened and closed through
 * animateDialog, and public boolean flags record which one is open, so onBackPressed can close
 * them one per press in a fixed order before it offers the exit dialog. Billing results go to
 * handlePurchase, which consumes each purchase, while response code 7 goes straight to disableAds;
 * onDestroy sets the billing client's state to 3, which startBillingSetup then reports as a closed
 * client.
 */
package us.teltera.trueorfalse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import us.teltera.trueorfalse.SoundPoolPlayer;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.onesignal.OneSignal;
import us.teltera.utils.Shortcuts;
import com.onesignal.u1_2;

import i4.j4_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import l2.q2_2;
import l2.r2_2;
import l2.r_2;
import l2.s2_2;
import l2.t2_2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import app.tasks.n;
import app.tasks.o_2;
import app.tasks.p;
import app.tasks.t_2;
import app.tasks.v_2;
import app.tasks.w_2;
import app.tasks.x_2;
import app.tasks.y_2;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.games.Games;

import app.overlay.cl;
import app.overlay.m20;
import app.overlay.mj;
import app.overlay.ot;
import app.overlay.rj;
import app.overlay.u20;

import us.teltera.sql.SQLTasks;
import us.teltera.sql.SQLLite;
import us.teltera.data.AppHelper;
import products.DisableAdsDetailsListener;
import purchases.PurchaseConsumeListener;
import app.locale.LocalizedResources;
import us.teltera.utils.Utils;
import us.teltera.data.Settings;

import app.listeners.ActivityActionListener;
import app.listeners.ConfigBackOrDailyWordOpenClickListener;
import app.listeners.PushToggleOrDailyWordOpenClickListener;
import app.listeners.TrueAnswerOrDialogOpenClickListener;
import app.listeners.SignInOrDailyWordCloseClickListener;
import app.listeners.ConsentLoadCallback;
import app.listeners.ContactOrExitDialogCloseClickListener;
import app.listeners.QuestionImportRunnable;
import app.listeners.DontShowAgainClickListener;
import app.listeners.LanguageRowOrRateClickListener;
import app.listeners.ExitAppOrMoreGamesCloseClickListener;
import app.listeners.MarketLinkClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.LeaderboardsOrBackClickListener;
import app.listeners.MultiScreenClickListener;
import app.listeners.OpenBibleWordSearchListener;
import app.listeners.OpenHangmanClickListener;
import app.listeners.PrivacyOrDailyWordCloseClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.FiveStarClickListener;
import app.listeners.RateFourStarsListener;
import app.listeners.OneStarClickListener;
import app.listeners.RateThreeStarsListener;
import app.listeners.TwoStarClickListener;
import app.listeners.ExitOrPurchaseDialogCloseClickListener;
import app.listeners.ResetProgressOrCertificateCloseClickListener;
import app.listeners.SignInResultListener;
import app.listeners.SplashAnimateRunnable;
import app.listeners.SplashButtonClickListener;
import app.listeners.SplashButtonListener;
import app.listeners.SplashDismissClickListener;
import app.listeners.SplashFadeInRunnable;
import app.listeners.SplashLocalizeRunnable;
import app.listeners.DisableAdsPurchaseClickListener;
import app.listeners.DatabaseShakeOrMoreGamesCloseClickListener;
import app.listeners.LanguageOrPurchaseDialogCloseClickListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;

/**
 * Home screen of the game: it loads sounds, ads, billing, sign-in, the question database, the
 * daily verse, the rate-us prompt and every overlay dialog, and it receives purchase updates
 * through the PurchasesUpdatedListener callback onPurchasesUpdated().
 */
public class SplashActivity extends Activity implements PurchasesUpdatedListener
{
    /**
     * All view fields are filled by findViewById in onCreate, after setContentView; reading them
     * before that lookup gives null.
     */
    public ImageView titleLogo, btnPlay, btnLeaderboard, btnDisableAds, btnSettings;
    public ImageView btnRate, btnMoreGames, btnAchievements;
    public ImageView btnContact, rateUsCloseButton, btnCertificate;
    public ImageView rateUsButton, certificateCups;
    public LinearLayout changeLanguageButton;
    public TextView dailyWord, dailyWordReference;
    public LinearLayout dailyWordContainer, databaseDialogContainer;
    public LinearLayout databaseDialogBg, rateUsDialogBg, rateUsDialogContainer;
    public ProgressBar databaseProgressBar;
    public LinearLayout moreGamesDialogContainer, moreGamesDialogBg, certificateDialogContainer, certificateDialogBg;
    public LinearLayout dailyWordDialogContainer, dailyWordDialogBg, exitDialogBg, exitDialogContainer;
    public LinearLayout purchaseDialogBg, purchaseDialogContainer;
    public TextView dailyWordDialogVerse, dailyWordDialogReference, dailyWordTitle, dailyWordDialogTitle, languageChangeText;
    public TextView bibleQuizProTitle, bibleQuizProDesc, bibleWordSearchTitle, bibleWordSearchDesc, hangmanTitle, hangmanDesc;
    public TextView exitDialogTitle, exitDialogDesc, certificateDialogTitle, certificateDialogDesc, purchaseDialogTitle, purchaseDialogDesc, rateUsDialogTitle, rateUsDialogBodyTitle, rateUsDialogBodyDesc;
    public TextView moreGamesDialogTitle, databaseDialogTitle, databaseDialogDesc, databaseDialogProgressPercentage;
    public ImageView exitNoButton, exitYesButton, purchaseButton;
    public InterstitialAd interstitialAd;
    public BillingClientImpl billingClient;
    /**
     * Language code chosen in onCreate, from the stored preference or the system locale; onResume
     * compares it with the stored value to detect a change and rebuild the database.
     */
    public String language;
    public SharedPreferences preferences;

    public GoogleSignInClient signInClient;
    public AchievementsClient achievementsClient;
    public LeaderboardsClient leaderboardsClient;
    /**
     * Localized Resources from LocalizedResources.get, set in onCreate just before showDailyWord;
     * dialog texts and the database file name on a language change use it, while keys and the
     * first load use getResources().
     */
    public Resources resources;
    /**
     * Holds the activity itself; the local variable of the same name in onCreate holds the
     * application context used for the sound pool.
     */
    public Context context;

    /**
     * dailyWordReady is set false again in onCreate and, together with the dailyWordsOn setting,
     * decides in onResume whether the verse banner is shown.
     */
    public boolean dailyWordReady, adLoaded = false;
    public int pendingCount = 0;
    /**
     * Open-dialog flags read by onBackPressed in priority order; if a close path leaves its flag
     * true, later back presses replay the close animation on a dialog that is already hidden.
     */
    public boolean databaseDialogShown = false, dailyWordDialogShown = false, moreGamesShown = false, certificateShown = false;
    public boolean purchaseDialogShown = false, exitDialogShown = false;
    public ImageView languageChangeIcon;

    /**
     * getAndSet returns the previous value, so only the first initAds call gets past the guard,
     * however many times and from whichever thread it is called.
     */
    public final AtomicBoolean initStartedFlag = new AtomicBoolean(false);
    public ConsentInformation consentInformation;

    /**
     * Pops the logo in over 200 ms: the scale pivots at half the width and at the top edge, so the
     * logo grows downward from its top center while it fades in. SplashFadeInRunnable is posted to
     * run 750 ms later, well after the logo animation has ended.
     */
    public static void animateTitleLogo(SplashActivity activity)
    {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(200);

        ScaleAnimation scaleIn = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        scaleIn.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleIn.setDuration(200);

        // A Handler built without a Looper binds to the calling thread's looper, so this method
        // must run on the main thread.
        new Handler().postDelayed(new SplashFadeInRunnable(activity), 750);

        activity.titleLogo.setVisibility(View.VISIBLE);
        // A View keeps only one running animation, so the fade and the scale run together in a set.
        AnimationSet logoIn = new AnimationSet(false);
        logoIn.addAnimation(fadeIn);
        logoIn.addAnimation(scaleIn);
        activity.titleLogo.startAnimation(logoIn);
    }

    /**
     * Order matters here: consent and the billing client come first, preferences before the
     * language choice, resources is set before showDailyWord reads it, and the rate-prompt block
     * comes last because its early return ends onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The consent update result goes to ConsentLoadCallback; the form-error lambda ignores any
        // error.
        ConsentRequestParameters params = new ConsentRequestParameters(new ConsentRequestParameters.Builder());
        consentInformation = zza.a(this).b();
        ((zzj) consentInformation).requestConsentInfoUpdate(this, params, new ConsentLoadCallback(this), formError -> { });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (((zzj) consentInformation).canRequestAds()) initAds();

        // This local listener repeats the logic of onPurchasesUpdated() at the bottom of the class: code 0 means OK
        // and passes each purchase to handlePurchase, code 7 means the item is already owned.
        PurchasesUpdatedListener purchasesUpdatedListener = (result, purchases) ->
        {
            int responseCode = result.a;
            if (responseCode == 0)
            {
                if (purchases != null)
                {
                    for (Purchase purchase : purchases)
                    {
                        handlePurchase(purchase);
                    }
                }
            }
            else if (responseCode == 7)
            {
                // Item already owned. Disable ads anyway
                disableAds();
            }
        };

        // The lambda above, not this class's onPurchasesUpdated, is the listener handed to the
        // client here. The client is only created here; connecting happens in startBillingSetup
        // through this same field.
        billingClient = new BillingClientImpl(new PendingPurchasesParams(), this, purchasesUpdatedListener, null);

        // The interstitial load starts at once, and its outcome arrives in SplashAdLoadCallback.
        loadInterstitialAd();

        // The application context lives as long as the process, unlike this activity, and is what
        // SoundPoolPlayer.init receives.
        Context context = getApplicationContext();

        // Load the game sounds
        // Eight sound IDs are loaded into a pool that plays at most four streams at once; each
        // load call returns the ID the game later uses to play that sound.
        SoundPoolPlayer.init(context);

        // From here on this.context is the activity, while the local context above stays the
        // application context.
        this.context = this;

        preferences = AppHelper.getSingleton().getAppSharedPreferences(this);

        // Build the sign-in options from the default games sign-in options
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // Edits go into this new HashSet, which leaves gso's own collection untouched and also
        // drops duplicates.
        Set<Scope> scopes = new HashSet<>(gso.i);
        if (scopes.contains(GoogleSignInOptions.w) && scopes.contains(GoogleSignInOptions.v))
        {
            scopes.remove(GoogleSignInOptions.v);
        }
        if (gso.k && (gso.j == null || !scopes.isEmpty()))
        {
            scopes.add(GoogleSignInOptions.u);
        }
        // Apart from the edited scope list and the i0 conversion of p, the fields of the default
        // options are passed through as they are.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), gso.j, gso.k, gso.l, gso.m, gso.n, gso.o, GoogleSignInOptions.i0(gso.p), gso.q);

        // Initialize the signInClient.
        signInClient = new GoogleSignInClient(this, signInOptions);

        // Register activity with j3
        OneSignal.initWithContext(this);

        // Initialize OneSignal with your OneSignal App ID
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Language detection runs here on the main thread, so language is set before onResume
        // reads it.
        new Runnable()
        {
            public void run()
            {

                // Get the language code from preferences
                language = Settings.getStringValue(SplashActivity.this, getResources().getString(R.string.pref_key_language), null);

                if (language == null)
                {
                    // Use the system language
                    Configuration config = getResources().getConfiguration();

                    Locale locale = null;
                    // Android N (API 24) added locale lists; on older versions only the single,
                    // deprecated config.locale exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        locale = getResources().getConfiguration().getLocales().get(0);
                    }
                    else
                    {
                        locale = config.locale;
                    }

                    // getLanguage returns only the language part, so a device set to pt_BR gives
                    // pt, which is the form matched against language_codes.
                    language = locale.getLanguage();

                    // Check if the system language is supported
                    String[] selectableLanguages = getResources().getStringArray(R.array.language_codes);

                    boolean briefLanguageExists = false;
                    // The match is an exact, case-sensitive comparison against each supported
                    // code; a device language missing from the array falls back to English below.
                    for (String lang : selectableLanguages)
                    {
                        if (lang.equals(language))
                        {
                            briefLanguageExists = true;
                            break;
                        }
                    }

                    // If not, fallback to English
                    if (!briefLanguageExists) language = "en";

                    // Save the language to preferences
                    String key = getResources().getString(R.string.pref_key_language);
                    // The chosen code is saved under the same pref_key_language key that was read
                    // above.
                    Activity activity = SplashActivity.this;
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(key, language);
                    // apply writes in the background; the language field is already set, so
                    // onResume can compare against it straight away.
                    editor.apply();
                }
            }
        }.run();

        // Create the questions database helper
        SQLTasks.init(this.context);

        titleLogo = findViewById(R.id.title_logo);
        btnPlay = findViewById(R.id.btn_play);
        btnAchievements = findViewById(R.id.btn_achievements);
        btnLeaderboard = findViewById(R.id.btn_leaderboard);
        btnSettings = findViewById(R.id.btn_settings);
        btnRate = findViewById(R.id.btn_rate);
        btnMoreGames = findViewById(R.id.btn_more_games);
        btnCertificate = findViewById(R.id.btn_certificate);
        btnDisableAds = findViewById(R.id.btn_disable_ads);
        btnContact = findViewById(R.id.btn_contact);
        changeLanguageButton = findViewById(R.id.change_language);
        languageChangeText = findViewById(R.id.language_change_text);
        languageChangeIcon = findViewById(R.id.language_change_icon);
        dailyWordContainer = findViewById(R.id.daily_word_container);
        dailyWord = findViewById(R.id.daily_word);
        dailyWordReference = findViewById(R.id.daily_word_reference);
        LinearLayout dailyWordContent = findViewById(R.id.daily_word_content);
        databaseDialogBg = findViewById(R.id.database_dialog_bg);
        databaseDialogContainer = findViewById(R.id.database_dialog_container);
        databaseProgressBar = findViewById(R.id.database_dialog_progressbar);
        databaseDialogProgressPercentage = findViewById(R.id.database_dialog_progress_percentage);
        databaseDialogTitle = findViewById(R.id.database_dialog_title);
        databaseDialogDesc = findViewById(R.id.database_dialog_desc);
        rateUsDialogBg = findViewById(R.id.rate_us_dialog_bg);
        rateUsDialogContainer = findViewById(R.id.rate_us_dialog_container);
        LinearLayout rateUsDialogBody = findViewById(R.id.rate_us_dialog_body);
        rateUsButton = findViewById(R.id.rate_us_dialog_button);
        rateUsCloseButton = findViewById(R.id.rate_us_dialog_close);
        rateUsDialogTitle = findViewById(R.id.rate_us_dialog_title);
        rateUsDialogBodyTitle = findViewById(R.id.rate_us_dialog_body_title);
        rateUsDialogBodyDesc = findViewById(R.id.rate_us_dialog_body_desc);
        moreGamesDialogContainer = findViewById(R.id.more_games_dialog_container);
        moreGamesDialogBg = findViewById(R.id.more_games_dialog_bg);
        moreGamesDialogTitle = findViewById(R.id.more_games_dialog_title);
        bibleQuizProTitle = findViewById(R.id.biblequizpro_title);
        bibleQuizProDesc = findViewById(R.id.biblequizpro_desc);
        bibleWordSearchTitle = findViewById(R.id.biblewordsearch_title);
        bibleWordSearchDesc = findViewById(R.id.biblewordsearch_desc);
        hangmanTitle = findViewById(R.id.hangman_title);
        hangmanDesc = findViewById(R.id.hangman_desc);
        LinearLayout moreGamesDialogBody = findViewById(R.id.more_games_dialog_body);
        ImageView moreGamesDialogClose = findViewById(R.id.more_games_dialog_close);
        RelativeLayout moreGamesBibleQuizPro = findViewById(R.id.more_games_biblequizpro);
        RelativeLayout moreGamesBibleWordSearch = findViewById(R.id.more_games_biblewordsearch);
        RelativeLayout moreGamesHangman = findViewById(R.id.more_games_hangman);
        certificateDialogContainer = findViewById(R.id.certificate_dialog_container);
        certificateDialogBg = findViewById(R.id.certificate_dialog_bg);
        LinearLayout certificateDialogBody = findViewById(R.id.certificate_dialog_body);
        certificateCups = findViewById(R.id.certificate_dialog_cups);
        certificateDialogTitle = findViewById(R.id.certificate_dialog_title);
        certificateDialogDesc = findViewById(R.id.certificate_dialog_desc);
        ImageView certificateDialogClose = findViewById(R.id.certificate_dialog_close);
        dailyWordDialogBg = findViewById(R.id.daily_word_dialog_bg);
        dailyWordDialogContainer = findViewById(R.id.daily_word_dialog_container);
        ImageView dailyWordDialogClose = findViewById(R.id.daily_word_dialog_close);
        dailyWordDialogVerse = findViewById(R.id.daily_word_dialog_verse);
        dailyWordDialogReference = findViewById(R.id.daily_word_dialog_reference);
        dailyWordTitle = findViewById(R.id.daily_word_title);
        dailyWordDialogTitle = findViewById(R.id.daily_word_dialog_title);

        purchaseDialogBg = findViewById(R.id.purchase_dialog_bg);
        purchaseDialogContainer = findViewById(R.id.purchase_dialog_container);
        purchaseDialogTitle = findViewById(R.id.purchase_dialog_title);
        ImageView purchaseDialogClose = findViewById(R.id.purchase_dialog_close);
        purchaseDialogDesc = findViewById(R.id.purchase_dialog_body_desc);
        purchaseButton = findViewById(R.id.purchase_dialog_button);

        LinearLayout purchaseDialogBody = findViewById(R.id.purchase_dialog_body);

        exitDialogBg = findViewById(R.id.exit_dialog_bg);
        exitDialogContainer = findViewById(R.id.exit_dialog_container);
        ImageView exitDialogClose = findViewById(R.id.exit_dialog_close);
        exitDialogTitle = findViewById(R.id.exit_dialog_title);
        exitDialogDesc = findViewById(R.id.exit_dialog_desc);
        exitNoButton = findViewById(R.id.exit_dialog_button_no);
        exitYesButton = findViewById(R.id.exit_dialog_button_yes);
        LinearLayout exitDialogBody = findViewById(R.id.exit_dialog_body);

        // resources has to be set before showDailyWord, which reads the verse arrays through it;
        // calling showDailyWord first would hit a null field.
        resources = LocalizedResources.get(this);
        showDailyWord();

        // Animate button touch
        addButtonAnimation(R.id.btn_play);
        addButtonAnimation(R.id.btn_achievements);
        addButtonAnimation(R.id.btn_leaderboard);
        addButtonAnimation(R.id.btn_contact);
        addButtonAnimation(R.id.btn_rate);
        addButtonAnimation(R.id.btn_more_games);
        addButtonAnimation(R.id.btn_certificate);
        addButtonAnimation(R.id.btn_disable_ads);
        addButtonAnimation(R.id.btn_settings);
        addButtonAnimation(R.id.change_language);
        addButtonAnimation(R.id.exit_dialog_button_no);
        addButtonAnimation(R.id.exit_dialog_button_yes);
        addButtonAnimation(R.id.rate_us_dialog_button);
        addButtonAnimation(R.id.purchase_dialog_button);

        // One listener class serves several buttons and its int argument tells the instances
        // apart, for example 0 here for play and 1 for the certificate button below.
        btnPlay.setOnClickListener(new SplashButtonListener(this, 0));

        btnAchievements.setOnClickListener(
                new MultiActionClickListener(this, 2));

        btnLeaderboard.setOnClickListener(new LeaderboardsOrBackClickListener(this, 1));

        btnSettings.setOnClickListener(new ActivityActionListener(this, 2));

        btnRate.setOnClickListener(new LanguageRowOrRateClickListener(this, 2));

        btnMoreGames.setOnClickListener(new TrueAnswerOrDialogOpenClickListener(this, 2));

        btnCertificate.setOnClickListener(new SplashButtonListener(this, 1));

        btnDisableAds.setOnClickListener(new DisableAdsPurchaseClickListener(this, 1));

        btnContact.setOnClickListener(new ContactOrExitDialogCloseClickListener(this, 1));

        changeLanguageButton.setOnClickListener(new SplashButtonClickListener(this, 1));

        purchaseButton.setOnClickListener(new DisableAdsPurchaseClickListener(this, 0));

        //Prevent dialog to close if clicked directly on one of its boundaries
        moreGamesDialogBody.setClickable(true);
        certificateDialogBody.setClickable(true);
        rateUsDialogBody.setClickable(true);
        purchaseDialogBody.setClickable(true);
        exitDialogBody.setClickable(true);

        // A tap on a dialog body is consumed by that now-clickable body, so these background
        // listeners fire only for taps outside it.
        exitDialogBg.setOnClickListener(new ContactOrExitDialogCloseClickListener(this, 0));

        exitDialogClose.setOnClickListener(new SplashButtonClickListener(this, 0));

        purchaseDialogBg.setOnClickListener(new LanguageOrPurchaseDialogCloseClickListener(this, 1));

        purchaseDialogClose.setOnClickListener(new ExitOrPurchaseDialogCloseClickListener(this, 1));

        moreGamesDialogBg.setOnClickListener(
                new ExitAppOrMoreGamesCloseClickListener(this, 1));

        moreGamesDialogClose.setOnClickListener(new DatabaseShakeOrMoreGamesCloseClickListener(this, 1));

        // Add the BibleQuizPro game in the "More Games Dialog"
        moreGamesBibleQuizPro.setOnClickListener(new MarketLinkClickListener(this));

        // Add the BibleWordSearch game in the "More Games Dialog"
        moreGamesBibleWordSearch.setOnClickListener(new OpenBibleWordSearchListener(this));

        // Add the Hangman game in the "More Games Dialog"
        moreGamesHangman.setOnClickListener(new OpenHangmanClickListener(this));

        certificateDialogBg.setOnClickListener(
                new MultiScreenClickListener(this, 2));

        certificateDialogClose.setOnClickListener(new ResetProgressOrCertificateCloseClickListener(this, 1));

        dailyWordContainer.setOnClickListener(new ConfigBackOrDailyWordOpenClickListener(this, 1));

        dailyWordContent.setOnClickListener(new PushToggleOrDailyWordOpenClickListener(this, 1));

        // Close daily words dialog
        dailyWordDialogBg.setOnClickListener(new SignInOrDailyWordCloseClickListener(this, 1));

        dailyWordDialogClose.setOnClickListener(new PrivacyOrDailyWordCloseClickListener(this, 1));

        // Kept false so onResume leaves the banner invisible until something sets it true.
        dailyWordReady = false;
        boolean dailyWordsOn = Settings.getBooleanValue(this, "dailyWordsOn", true);

        Handler delayDailyWordAnim = new Handler();

        // Runs 3000 ms later on the main thread with the dailyWordsOn value read just now;
        // changing the setting before then does not change what this posted run receives.
        delayDailyWordAnim.postDelayed(new SplashAnimateRunnable(this, dailyWordsOn), 3000);

        // Make sure the first level is unlocked
        if (!preferences.getBoolean("level1Unlocked", false))
        {
            Shortcuts.putBoolean(preferences, "level1Unlocked", true);
        }

        // Rebuild the database if it is missing or empty
        if (this.context.getDatabasePath("teltera_trueorfalse.db").exists())
        {
            // If questions weren't correctly loaded, rebuild the database
            if (SQLTasks.getRandomQuestions2("100").isEmpty())
            {
                // An empty result from getRandomQuestions2("100") is taken as a broken database:
                // the file is deleted and the questions are loaded again from the bundled asset,
                // while a database holding any questions is kept.
                this.context.deleteDatabase("teltera_trueorfalse.db");

                // Load from the base resources
                loadDatabase(true);
            }
        }
        else
        {
            // Load from the base resources
            loadDatabase(true);
        }

        // app rater
        String APPRATER_PREFERENCE_KEY = "apprater";
        // Rate-prompt state lives in its own private preferences file, separate from preferences
        // and from the default shared preferences.
        String DONTSHOWAGAIN = "dontshowagain";
        SharedPreferences prefs = getSharedPreferences(APPRATER_PREFERENCE_KEY, Activity.MODE_PRIVATE);

        // Once the user has opted out, onCreate ends here, and the launch count is no longer
        // increased.
        if (prefs.getBoolean(DONTSHOWAGAIN, false))
        {
            return;
        }

        // This one editor gathers the launch count and first-launch date and is also handed to the
        // three rate-dialog listeners below.
        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        // Get global date of first launch
        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no date was ever recorded, so the first launch stores the current time; on
        // that launch the prompt cannot show, because launchCount is only 1.
        if (dateFirstLaunch == 0)
        {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }

        ImageView[] stars = new ImageView[5];

        // Wait at least n days before opening
        int DAYS_UNTIL_PROMPT = 1;
        int LAUNCHES_UNTIL_PROMPT = 3;
        // Both conditions must hold: the third launch or later, and at least one day since the
        // first launch. For example, a third launch 20 hours after the first still shows nothing.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT)
        {
            // 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, computed in int and then widened by the
            // Long addition. DAYS_UNTIL_PROMPT above 24 would overflow int before the widening: 25
            // days gives 2,160,000,000, more than 2,147,483,647.
            if (System.currentTimeMillis() >= dateFirstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
            {
                stars[0] = findViewById(R.id.star_1);
                stars[1] = findViewById(R.id.star_2);
                stars[2] = findViewById(R.id.star_3);
                stars[3] = findViewById(R.id.star_4);
                stars[4] = findViewById(R.id.star_5);

                // Set alpha to 0 at the start
                for (ImageView star : stars)
                {
                    // Alpha is set to 0 first; otherwise the stars would show at full opacity
                    // until their delayed fades begin.
                    star.setAlpha(0f);
                }

                // Create staggered fade-in animations
                for (int i = 0; i < stars.length; i++)
                {
                    // Delays come out as 500, 650, 800, 950 and 1100 ms, and each fade lasts 300
                    // ms, so the fifth star is fully shown 1400 ms after this loop runs.
                    ImageView star = stars[i];
                    // Each subsequent star's animation is delayed by an additional 150 milliseconds
                    star.animate()
                            .alpha(1f)
                            .setDuration(300) // Animation duration for each star in milliseconds
                            .setStartDelay(500 + i * 150) // Start delay increases with each star
                            .start();
                }

                // Set OnClickListener for each star
                stars[0].setOnClickListener(new OneStarClickListener(this, stars[0], stars[1], stars[2], stars[3], stars[4]));
                // Each star's listener receives all five stars in order, so every one of them has
                // the whole row at hand.
                stars[1].setOnClickListener(new TwoStarClickListener(this, stars[0], stars[1], stars[2], stars[3], stars[4]));
                stars[2].setOnClickListener(new RateThreeStarsListener(this, stars[0], stars[1], stars[2], stars[3], stars[4]));
                stars[3].setOnClickListener(new RateFourStarsListener(this, stars[0], stars[1], stars[2], stars[3], stars[4]));
                stars[4].setOnClickListener(new FiveStarClickListener(this, stars[0], stars[1], stars[2], stars[3], stars[4]));

                // The rate button, the close button and the background all share the editor
                // created above.
                rateUsButton.setOnClickListener(new RateAppClickListener(this, editor));

                rateUsCloseButton.setOnClickListener(new DontShowAgainClickListener(this, editor));

                rateUsDialogBg.setOnClickListener(new SplashDismissClickListener(this, editor));

                // Only show rate us if there's network
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // Unlike isNetworkAvailable, this requires the network to be connected or
                // connecting, not merely present.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                // Without a connection the dialog stays hidden on this launch, but the counters
                // are still saved below, so the prompt can appear on a later launch that has a
                // connection.
                if (isConnected) animateDialog(rateUsDialogBg, rateUsDialogContainer, true);
            }
        }
        // Reached only when dontshowagain is false; it saves the increased launch count and, on
        // the first launch, the first-launch date.
        editor.apply();
    }

    /**
     * Runs its body at most once per activity through initStartedFlag, then returns early if c or
     * d of the object from t2_2.b() is already set. After that it either hands the remaining work
     * to an executor or runs d(context) on the calling thread, depending on the cl and rj flag
     * checks.
     */
    public final void initAds()
    {
        // Ensure that this method is called only once.
        if (initStartedFlag.getAndSet(true))
        {
            return;
        }

        t2_2 mobileAdsSettingManager = t2_2.b();
        synchronized (mobileAdsSettingManager.a)
        {
            if (mobileAdsSettingManager.c || mobileAdsSettingManager.d)
            {
                return;
            }
            // Set while lock a is still held, so a second caller that reaches the check afterwards
            // sees it and returns.
            mobileAdsSettingManager.c = true;
        }

        synchronized (mobileAdsSettingManager.e) {
            Context context = this;

            try {
                // A RemoteException from these calls is only logged; the method then goes on to
                // rj.a and the branches below.
                mobileAdsSettingManager.a(context);
                mobileAdsSettingManager.f.j4(new s2_2(mobileAdsSettingManager));
                mobileAdsSettingManager.f.L0(new ot());
            } catch (RemoteException e) {
                u20.h("MobileAdsSettingManager initialization failed", e);
            }
            rj.a(context);
            if ((Boolean) cl.a.e()) {
                mj init_on_bg_thread = rj.J8;
                if ((Boolean) r_2.d.c.a(init_on_bg_thread)) {
                    u20.b("Initializing on bg thread");
                    m20.a.execute(new q2_2(mobileAdsSettingManager, context, 0));
                    // After the work is handed to m20.a, the method returns and skips the
                    // calling-thread branches below.
                    return;
                }
            }
            // Three outcomes remain: the work runs on executor m20.b, or d(context) runs
            // synchronously on this thread when either flag check fails.
            if ((Boolean) cl.b.e()) {
                mj init_on_bg_thread = rj.J8;
                if ((Boolean) r_2.d.c.a(init_on_bg_thread)) {
                    m20.b.execute(new r2_2(mobileAdsSettingManager, context, 0));
                } else {
                    u20.b("Initializing on calling thread");
                    mobileAdsSettingManager.d(context);
                }
            } else {
                u20.b("Initializing on calling thread");
                mobileAdsSettingManager.d(context);
            }
        }
    }

    /**
     * Connects the billing client and, once setupListener receives a 0 result, queries details for
     * the single in-app product disable_ads, sending them to DisableAdsDetailsListener. Connection
     * problems are not thrown to the caller: each failing path logs a code and passes a result to
     * setupListener.
     */
    public void startBillingSetup()
    {
        BillingClientImpl client = this.billingClient;
        BillingClientStateListener setupListener = new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                // Any setup result other than 0 is ignored, so no product query runs.
                if (billingResult.a == 0)
                {
                    // The BillingClient is ready. Query the product details here.
                    QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                    // A single product with id disable_ads and type inapp.
                    productBuilder.a = "disable_ads";
                    productBuilder.b = "inapp";

                    q4.c_2 productList = q4.c_2.q(new QueryProductDetailsParams.Product(productBuilder));

                    QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();

                    // Set the product list
                    if (productList.isEmpty())
                    {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }

                    // Product types are collected while play_pass_subs is skipped, and more than
                    // one distinct type is rejected; the one inapp product here leaves a set of
                    // size 1, so neither check throws.
                    Set<String> productTypes = new HashSet<>();
                    Iterator iterator = productList.iterator();
                    while (iterator.hasNext())
                    {
                        QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) iterator.next();
                        if (!"play_pass_subs".equals(product.b))
                        {
                            productTypes.add(product.b);
                        }
                    }

                    if (productTypes.size() > 1)
                    {
                        throw new IllegalArgumentException(
                                "All products should be of the same product type.");
                    }

                    paramsBuilder.a = j4_2.t(productList);

                    QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);

                    DisableAdsDetailsListener listener = new DisableAdsDetailsListener(SplashActivity.this);
                    BillingClientImpl clientImpl = SplashActivity.this.billingClient;
                    BillingResult result;
                    ArrayList productDetails;
                    // Three paths follow: when B() is false, the result is o_2.i with an empty
                    // list; when x is true, the query is scheduled; otherwise the result is o_2.n
                    // with an empty list. Both empty-list paths fall through to the final listener
                    // call.
                    if (!clientImpl.B())
                    {
                        p billingLogger = clientImpl.n;
                        result = o_2.i;
                        billingLogger.b(u1_2.q(2, 7, result));
                        productDetails = new ArrayList<>();
                    }
                    else
                    {
                        if (clientImpl.x)
                        {
                            // v_2 runs the query with a 30000 ms limit and w_2 covers the timeout.
                            // When G returns null, the listener gets E()'s result and an empty
                            // list at once. Either way, the return skips the shared
                            // onProductDetailsResponse call at the end.
                            if (clientImpl.G(new v_2(clientImpl, params, listener), 30000L, new w_2(clientImpl, listener, 0), clientImpl.C()) == null)
                            {
                                BillingResult error = clientImpl.E();
                                clientImpl.n.b(u1_2.q(25, 7, error));
                                listener.onProductDetailsResponse(error, new ArrayList<>());
                            }
                            return;
                        }
                        i4.u_2.e("BillingClient", "Querying product details is not supported.");
                        p billingLogger = clientImpl.n;
                        result = o_2.n;
                        billingLogger.b(u1_2.q(20, 7, result));
                        productDetails = new ArrayList<>();
                    }
                    // Reached only by the two paths that built an empty productDetails list.
                    listener.onProductDetailsResponse(result, productDetails);
                }
            }
        };

        BillingClientImpl clientImpl = client;
        // When B() is already true, the existing connection is reused: setupListener gets o_2.h at
        // once, and no receiver is registered and no service is bound.
        if (clientImpl.B())
        {
            i4.u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            clientImpl.n.c(u1_2.x(6));
            setupListener.onBillingSetupFinished(o_2.h);
        }
        else
        {
            // State values used here: 1 while connecting, 3 once onDestroy has closed the client,
            // and 0 after a failed bind. Any value other than 1 or 3 starts a new connection.
            int state = clientImpl.i;
            int errorCode = 1;
            p billingLogger;
            int logCode;
            BillingResult result;
            if (state == 1)
            {
                i4.u_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                billingLogger = clientImpl.n;
                logCode = 37;
                result = o_2.d;
            }
            else
            {
                // State 3 skips this block and ends in the closed-client message below.
                if (clientImpl.i != 3)
                {
                    // The state is marked as connecting before binding, so a second call in the
                    // meantime takes the state-1 branch instead of binding twice.
                    clientImpl.i = 1;
                    o1.u_2 receiverManager = clientImpl.l;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    t_2 receiver = (t_2) receiverManager.j;
                    Context receiverContext = (Context) receiverManager.i;
                    // receiver.d records that the receiver is already registered, so repeated
                    // setups register it only once.
                    if (!receiver.d)
                    {
                        // From API 33, runtime receivers take an export flag; RECEIVER_EXPORTED
                        // lets broadcasts from another app, here the Play Store, reach this
                        // receiver.
                        if (Build.VERSION.SDK_INT >= 33)
                        {
                            receiverContext.registerReceiver((t_2) receiver.e.j, filter, Context.RECEIVER_EXPORTED);
                        }
                        else
                        {
                            receiverContext.registerReceiver((t_2) receiver.e.j, filter);
                        }
                        receiver.d = true;
                    }
                    i4.u_2.d("BillingClient", "Starting in-app billing setup.");
                    // setupListener goes into the connection object stored in p, which onDestroy
                    // later uses to unbind.
                    clientImpl.p = new n(clientImpl, setupListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Resolves the bind intent inside the Play Store package and uses only the
                    // first match.
                    List<ResolveInfo> services = clientImpl.m.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty())
                    {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null)
                        {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            // Only a service in com.android.vending that has a class name is
                            // bound, and it is bound through an explicit intent.
                            if ("com.android.vending".equals(packageName) && className != null)
                            {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent explicitIntent = new Intent(intent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.j);
                                // On success the method returns with the state still 1, and
                                // setupListener is not called here.
                                if (clientImpl.m.bindService(explicitIntent, clientImpl.p, Context.BIND_AUTO_CREATE))
                                {
                                    i4.u_2.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                i4.u_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                            else
                            {
                                i4.u_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    }
                    else
                    {
                        // Error codes: 41 when no service is found, 40 for a wrong package or a
                        // missing class name, 39 when the bind is refused, and the initial 1 when
                        // serviceInfo is null.
                        errorCode = 41;
                    }
                    // Every failed bind resets the state to 0, so a later call can try again, and
                    // setupListener receives o_2.c.
                    clientImpl.i = 0;
                    i4.u_2.d("BillingClient", "Billing service unavailable on device.");
                    p unavailableLogger = clientImpl.n;
                    BillingResult unavailable = o_2.c;
                    unavailableLogger.b(u1_2.q(errorCode, 6, unavailable));
                    setupListener.onBillingSetupFinished(unavailable);
                    return;
                }
                i4.u_2.e("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                billingLogger = clientImpl.n;
                logCode = 38;
                result = o_2.i;
            }
            // Shared ending for the connecting branch (log 37, o_2.d) and the closed-client branch
            // (log 38, o_2.i).
            billingLogger.b(u1_2.q(logCode, 6, result));
            setupListener.onBillingSetupFinished(result);
        }
    }

    /**
     * Consumes one purchase by its token through the billing client. Each error path logs a code
     * under type 3 and passes its result to PurchaseConsumeListener.onConsumeResponse.
     */
    public void handlePurchase(Purchase
                                purchase)
    {
        // The token is read under the key token, and the value under purchaseToken serves as the
        // fallback.
        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

        if (purchaseToken == null)
        {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        final ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.a = purchaseToken;

        PurchaseConsumeListener listener = new PurchaseConsumeListener(this);
        BillingClientImpl client = billingClient;

        p billingLogger;
        int logCode;
        BillingResult result;
        // Checks run in this order: a client for which B() is false (log 27 is not reached; log
        // 2), an empty token (log 26), then consume support through t, where no support logs 27.
        if (!client.B())
        {
            billingLogger = client.n;
            logCode = 2;
            result = o_2.i;
        }
        else if (TextUtils.isEmpty(consumeParams.a))
        {
            i4.u_2.e("BillingClient", "Please provide a valid purchase token.");
            billingLogger = client.n;
            logCode = 26;
            result = o_2.f;
        }
        else
        {
            if (client.t)
            {
                // x_2 does the consume with a 30000 ms limit and y_2 covers the timeout; when G
                // returns null, the listener receives E()'s result at once.
                if (client.G(new x_2(client, consumeParams, listener), 30000L, new y_2(client, listener, 0), client.C()) == null)
                {
                    BillingResult error = client.E();
                    client.n.b(u1_2.q(25, 3, error));
                    listener.onConsumeResponse(error);
                }
                // Returns so the shared log-and-answer ending below does not run on this path.
                return;
            }
            billingLogger = client.n;
            logCode = 27;
            result = o_2.b;
        }
        billingLogger.b(u1_2.q(logCode, 3, result));
        listener.onConsumeResponse(result);
    }

    /**
     * Runs after onCreate and on every return to this screen, so each step has to tolerate
     * repeats: localizing, the rebuild after a language change, sign-in, the verse banner and the
     * one-time certificate dialog.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // runOnUiThread called from the main thread runs the runnable immediately, so localization
        // finishes before the checks below.
        runOnUiThread(new SplashLocalizeRunnable(this));

        // Restart database if the user has just changed the application's language
        String currentLanguage = Settings.getStringValue(SplashActivity.this, getResources().getString(R.string.pref_key_language), null);

        // When the stored language differs, the database is rebuilt in the new language.
        if (currentLanguage != null && !language.equals(currentLanguage))
        {
            // language is updated before the rebuild, so the next resume finds the values equal
            // and does not rebuild again. For example, a switch from en to es rebuilds once, and
            // loadDatabase(false) takes the file name from the localized resources.
            language = currentLanguage;
            // The import left the database open; closed first, so the file is really replaced.
            SQLLite.mSQLLiteHelper.close();
            context.deleteDatabase("teltera_trueorfalse.db");
            loadDatabase(false);
        }

        // Check if user is signed in (non-blocking)
        if (isNetworkAvailable(context))
        {
            // The userSignedIntoGoogle flag, saved after a successful interactive sign-in in
            // onActivityResult, allows a silent sign-in; without it the game clients are only
            // cleared.
            if (Settings.getBooleanValue(this, "userSignedIntoGoogle", false))
            {
                // Only try to sign in silently if player has already first signed in
                signInClient.silentSignIn().addOnCompleteListener(this, new SignInResultListener(this));
            }
            else
            {
                clearSignIn();
            }

            // The flag is saved before the intent starts, so the interactive sign-in is offered at
            // most once, even if the user cancels it.
            if (!Settings.getBooleanValue(this, "showGooglePlayGamesOnce", false) && !isSignedIntoGoogle())
            {
                // Only do the first time the application is launched and if it doesn't have permission
                Settings.saveBooleanValue(this, "showGooglePlayGamesOnce", true);
                startSignInIntent();
            }
        }

        // Both the setting and dailyWordReady must be true; INVISIBLE keeps the banner's space in
        // the layout, so the screen does not shift.
        if (Settings.getBooleanValue(this, "dailyWordsOn", true) && dailyWordReady)
        {
            dailyWordContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            dailyWordContainer.setVisibility(View.INVISIBLE);
        }

        // Show certificate dialog if user unlocks Level 2 for the first time
        if (!preferences.getBoolean("certificateDialogHidden", false) && preferences.getBoolean("level2Unlocked", false))
        {
            // The hidden flag is written before the dialog opens, so it appears once, on the first
            // resume after level 2 unlocks.
            preferences.edit().putBoolean("certificateDialogHidden", true).apply();
            // The text and the cup are computed from the current star counts just before the
            // dialog opens.
            updateCertificate();
            animateDialog(certificateDialogBg, certificateDialogContainer, true);
            certificateShown = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Tears down the billing connection. The finally block sets the state to 3 even when the
     * teardown throws, and startBillingSetup then refuses the client as closed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        BillingClientImpl billingClient = this.billingClient;
        if (billingClient != null)
        {
            BillingClientImpl client = billingClient;
            client.n.c(u1_2.x(12));
            try
            {
                try
                {
                    client.l.g();
                    if (client.p != null)
                    {
                        n serviceConnection = client.p;
                        // Both fields change while lock h is held, so code that takes the same
                        // lock sees them change together.
                        synchronized (serviceConnection.h)
                        {
                            serviceConnection.j = null;
                            serviceConnection.i = true;
                        }
                    }
                    // The unbind happens only when both p and o are set; p is cleared after the
                    // unbind, and o is cleared in every case.
                    if (client.p != null && client.o != null)
                    {
                        i4.u_2.d("BillingClient", "Unbinding from service.");
                        client.m.unbindService(client.p);
                        client.p = null;
                    }
                    client.o = null;
                    ExecutorService executorService = client.A;
                    if (executorService != null)
                    {
                        // shutdownNow interrupts running tasks and drops queued ones, and A is set
                        // to null so the stopped executor is not used again.
                        executorService.shutdownNow();
                        client.A = null;
                    }
                } catch (Exception e)
                {
                    i4.u_2.f("BillingClient", "There was an exception while ending connection!", e);
                }
            }
            finally
            {
                client.i = 3;
            }
        }
    }

    /**
     * Requests one interstitial for the home ad unit id taken from resources; the loaded ad or the
     * error arrives in SplashAdLoadCallback.
     */
    public final void loadInterstitialAd()
    {
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        final String testId = getResources().getString(R.string.admob_ads_interstitial_home);

        InterstitialAd.load(this, testId, adRequest, new SplashAdLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9001 is handled, which is the code startSignInIntent uses.
        if (requestCode == 9001)
        {
            Task task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try
            {
                // A sign-in failure arrives as ApiRequestException and clears both game clients.
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                // The game clients are built from the returned account; clearSignIn sets both back
                // to null.
                achievementsClient = Games.getAchievementsClient(this, account);
                leaderboardsClient = Games.getLeaderboardsClient(this, account);

                Toast.makeText(getApplicationContext(), resources.getString(R.string.success_signed_in), Toast.LENGTH_SHORT).show();
                // This flag lets onResume try a silent sign-in on later resumes and launches.
                Settings.saveBooleanValue(this, "userSignedIntoGoogle", true);

            } catch (ApiException e)
            {
                clearSignIn();
            }
        }
    }

    /**
     * Shows the database dialog, reads the whole question asset into a String on the main thread,
     * and passes it to QuestionImportRunnable on a new thread. With setVisible true, the file name
     * comes from getResources() and sound is switched on; with false, it comes from the localized
     * resources. An IOException is rethrown as unchecked, which crashes the activity when the call
     * comes from onCreate or onResume.
     */
    public final void loadDatabase(boolean setVisible)
    {
        // Set before the dialog shows, so that while it stays true onBackPressed shakes the dialog
        // instead of closing anything.
        databaseDialogShown = true;
        showDatabaseDialog();
        String questionsDatabase = getResources().getString(R.string.database_file);

        if (setVisible)
        {
            questionsDatabase = getResources().getString(R.string.database_file);

            // Only the first-load path forces the sound setting on; a rebuild after a language
            // change leaves it as it was.
            Utils.saveBooleanValue(this, "cb_sound_onoff", Boolean.TRUE);
        }
        else
        {
            questionsDatabase = resources.getString(R.string.database_file);
        }

        try
        {
            InputStream fraw = getAssets().open(questionsDatabase);
            // The buffer is sized by available() and filled with a single read call.
            int size2 = fraw.available();
            byte[] buffer = new byte[size2];
            fraw.read(buffer);
            fraw.close();
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String mResponse = new String(buffer);

            Runnable databaseLoader = new QuestionImportRunnable(this, mResponse);

            // A plain new thread keeps the import off the main thread while the dialog is on
            // screen.
            new Thread(databaseLoader).start();

        }
        catch (IOException e)
        {
            // Handle the exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true when any active network is reported, even one that is not yet connected.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Plays the open or close animation on dialogContainer and switches the visibility of dialog,
     * the background view. When opening, the background is shown first so the animation can be
     * seen; when closing, it is hidden only after the animation ends. The background stays
     * disabled while the animation runs.
     */
    public final void animateDialog(View dialog, View dialogContainer, boolean open)
    {
        Animation animation;

        if (open)
        {
            animation = AnimationUtils.loadAnimation(this, R.anim.dialog_open);
            dialog.setVisibility(View.VISIBLE);
        }
        else
        {
            animation = AnimationUtils.loadAnimation(this, R.anim.dialog_close);
        }

        animation.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(Animation animation)
            {
                // Re-enabled in both directions; a closed dialog is also made INVISIBLE, the state
                // that showDatabaseDialog and toggleExitDialog test for, and that onBackPressed
                // tests for the rate dialog.
                dialog.setEnabled(true);

                if (!open)
                {
                    dialog.setVisibility(View.INVISIBLE);
                }
            }

            public void onAnimationRepeat(Animation animation)
            {
                // We are not going to use repeat at the moment
            }

            public void onAnimationStart(Animation animation)
            {
                // Prevent from opening dialog twice or opening a dialog while closing another
                dialog.setEnabled(false);
            }
        });

        // Only the container animates; the background simply appears or disappears.
        dialogContainer.startAnimation(animation);
    }

    /**
     * Adds a pressed and released scale effect to one view. ACTION_DOWN plays the pressed
     * animation. The first MOVE outside the button plays the released animation and sets
     * isPressed, and later moves do nothing. UP plays the released animation unless the finger had
     * already left, in which case it only resets isPressed.
     */
    public final void addButtonAnimation(final int buttonId)
    {
        View button = findViewById(buttonId);

        final View.OnTouchListener touchListener = new View.OnTouchListener()
        {
            // State for each button: true once the finger has left the button during the current
            // press.
            private boolean isPressed = false;
            private final Rect outRect = new Rect();

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event)
            {
                Animation animation;
                // getHitRect gives parent coordinates while getX and getY are relative to the
                // view, so adding left and top puts the touch in the same frame as outRect.
                v.getHitRect(outRect);
                float touchX = event.getX() + outRect.left;
                float touchY = event.getY() + outRect.top;

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // Touched the button
                    animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.button_pressed);
                }
                else
                {
                    if (event.getAction() == MotionEvent.ACTION_MOVE)
                    {
                        // Finger is still over the button, or has already left it
                        if (outRect.contains((int) touchX, (int) touchY) || isPressed)
                        {
                            return false;
                        }

                        // Finger went outside the button
                        isPressed = true;
                    }
                    else
                    {
                        if (event.getAction() != MotionEvent.ACTION_UP)
                        {
                            return false;
                        }

                        // Released after the finger went outside the button
                        if (isPressed)
                        {
                            isPressed = false;
                            return false;
                        }
                    }

                    // Reached on UP when the finger never left the button, and on the first MOVE
                    // outside it, so the button springs back as soon as the finger slides off.
                    animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.button_released);
                }

                findViewById(buttonId).startAnimation(animation);

                // Returning false passes the event on to the view's own click handling; the
                // animation is only visual.
                return false;
            }
        };

        button.setOnTouchListener(touchListener);
    }

    /**
     * Picks today's verse by day of the year from two parallel localized arrays, so day 45 shows
     * index 44. If either array is shorter than the day number, for example 365 entries on day
     * 366, index 0 is shown instead. The banner and the dialog get the same verse and reference.
     */
    public final void showDailyWord()
    {
        // Get system date
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        // Get metadata from string.xml
        String verses[] = resources.getStringArray(R.array.bible_verses);
        String references[] = resources.getStringArray(R.array.bible_references);

        // Show current day
        if (verses.length >= calendar.get(Calendar.DAY_OF_YEAR) && references.length >= calendar.get(Calendar.DAY_OF_YEAR))
        {
            dailyWord.setText(verses[calendar.get(Calendar.DAY_OF_YEAR) - 1]);
            dailyWordReference.setText(references[calendar.get(Calendar.DAY_OF_YEAR) - 1]);
            dailyWordDialogVerse.setText(verses[calendar.get(Calendar.DAY_OF_YEAR) - 1]);
            dailyWordDialogReference.setText(references[calendar.get(Calendar.DAY_OF_YEAR) - 1]);
        }
        else
        {
            dailyWord.setText(verses[0]);
            dailyWordReference.setText(references[0]);
            dailyWordDialogVerse.setText(verses[0]);
            dailyWordDialogReference.setText(references[0]);
        }
    }

    /**
     * The first call, while the background is INVISIBLE, shows it and sets its tap listener; any
     * later call while it is visible shakes the container instead. onBackPressed uses this so back
     * presses cannot close the dialog during a load.
     */
    public final void showDatabaseDialog()
    {
        if (databaseDialogBg.getVisibility() == View.INVISIBLE)
        {
            databaseDialogBg.setVisibility(View.VISIBLE);
            databaseDialogBg.setOnClickListener(new DatabaseShakeOrMoreGamesCloseClickListener(this, 0));
        }
        else
        {
            Animation animation
                    = AnimationUtils.loadAnimation(this,
                    R.anim.shaking_exit_dialog);

            databaseDialogContainer.startAnimation(animation);
        }
    }

    /**
     * Records ads as off in preferences on the calling thread, then on the UI thread closes the
     * purchase dialog if it is open and shows a long toast, so it can be called from any thread.
     * Both purchase listeners call it for response code 7.
     */
    public final void disableAds()
    {
        // Remember that ads are disabled
        preferences.edit().putBoolean("adsIsOff", true).apply();

        runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (purchaseDialogShown)
                {
                    // Close dialog if user decides to buy the upgrade directly from it
                    animateDialog(purchaseDialogBg, purchaseDialogContainer, false);
                    purchaseDialogShown = false;
                }

                Shortcuts.showToast(resources, R.string.ads_disabled, SplashActivity.this, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Opens the exit dialog when its background is INVISIBLE and attaches new No and Yes listeners
     * each time. Otherwise it closes the dialog only while exitDialogShown is true, and clears
     * that flag before the close animation.
     */
    public final void toggleExitDialog()
    {
        if (exitDialogBg.getVisibility() == View.INVISIBLE)
        {
            exitDialogShown = true;
            exitNoButton.setClickable(true);
            animateDialog(exitDialogBg, exitDialogContainer, true);
            exitNoButton.setOnClickListener(new ExitOrPurchaseDialogCloseClickListener(this, 0));
            exitYesButton.setOnClickListener(new ExitAppOrMoreGamesCloseClickListener(this, 0));
        }
        else
        {
            if (exitDialogShown)
            {
                exitDialogShown = false;
                // Prevent from double clicking on the back button
                animateDialog(exitDialogBg, exitDialogContainer, false);
            }
        }
    }

    /**
     * Closes at most one thing per press, checked in this order: database dialog (shaken, never
     * closed), daily word, more games, certificate, purchase, rate-us, and only then the exit
     * dialog. For example, with both the certificate and purchase flags set, the first press
     * closes the certificate and the second the purchase.
     */
    @Override
    public void onBackPressed()
    {
        // Shake the database dialog while the database is loading
        if (databaseDialogShown)
        {
            showDatabaseDialog();
        }
        else if (dailyWordDialogShown)
        {
            animateDialog(dailyWordDialogBg, dailyWordDialogContainer, false);
            dailyWordDialogShown = false;
        }
        else if (moreGamesShown)
        {
            animateDialog(moreGamesDialogBg, moreGamesDialogContainer, false);
            moreGamesShown = false;
        }
        else if (certificateShown)
        {
            animateDialog(certificateDialogBg, certificateDialogContainer, false);
            certificateShown = false;
        }
        else if (purchaseDialogShown)
        {
            animateDialog(purchaseDialogBg, purchaseDialogContainer, false);
            purchaseDialogShown = false;
        }
        else if (rateUsDialogBg.getVisibility() == View.VISIBLE)
        {
            animateDialog(rateUsDialogBg, rateUsDialogContainer, false);
        }
        else
        {
            toggleExitDialog();
        }
    }

    public final boolean isSignedIntoGoogle()
    {
        // Any cached account counts as signed in, whatever scopes it was granted.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    public final void updateCertificate()
    {
        int totalStars = 0;

        // Count number of earned stars in each level
        for (int i = 1; i < 100 + 1; i++)
        {
            totalStars += preferences.getInt("level" + i + "Stars", 0);
        }

        // The score is measured against 300: 210 stars gives 210 / 300 * 100 = 70.00. Locale.US
        // keeps the decimal separator a dot in every app language.
        String score = String.format(Locale.US, "%.2f", ((float) totalStars / 300) * 100);

        // Only exactly 300 earns the crown; a total above 300 falls to the gold branch. Otherwise
        // gold needs 250, silver 200 and bronze 150, and fewer than 150 shows the podium.
        if (totalStars == 300)
        {
            // Show crown if user gets 300 stars
            certificateDialogDesc.setText(Html.fromHtml(resources.getString(R.string.certificate_desc_crown) + "<br> <b><font color='#ffc600'>" + resources.getString(R.string.certificate_amazing) + "</font></b>"));
            certificateCups.setImageResource(R.drawable.crown_gold);
        }
        else if (totalStars >= 250)
        {
            // Show gold cup
            certificateDialogDesc.setText(Html.fromHtml(resources.getString(R.string.certificate_desc_gold) + " " + resources.getString(R.string.certificate_progress) + " <b>" + score + "%</b>."));
            certificateCups.setImageResource(R.drawable.cup_gold);
        }
        else if (totalStars >= 200)
        {
            // Show silver cup
            certificateDialogDesc.setText(Html.fromHtml(resources.getString(R.string.certificate_desc_silver) + " " + resources.getString(R.string.certificate_progress) + " <b>" + score + "%</b>."));
            certificateCups.setImageResource(R.drawable.cup_silver);
        }
        else if (totalStars >= 150)
        {
            // Show bronze cup
            certificateDialogDesc.setText(Html.fromHtml(resources.getString(R.string.certificate_desc_bronze) + " " + resources.getString(R.string.certificate_progress) + " <b>" + score + "%</b>."));
            certificateCups.setImageResource(R.drawable.cup_bronze);
        }
        else
        {
            // User doesn't have enough points to win a cup
            certificateDialogDesc.setText(Html.fromHtml(resources.getString(R.string.certificate_desc_no_cup) + " " + resources.getString(R.string.certificate_progress) + " <b>" + score + "%</b>."));
            certificateCups.setImageResource(R.drawable.podium);
        }
    }

    /**
     * 9001 must match the request code checked in onActivityResult.
     */
    public final void startSignInIntent()
    {
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, 9001);
    }

    /**
     * Sets both game clients to null; the saved userSignedIntoGoogle flag is left as it is.
     */
    public final void clearSignIn()
    {
        achievementsClient = null;
        leaderboardsClient = null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                  List<Purchase> purchases)
    {
        // Any response code other than 0 and 7, such as a user cancel, is ignored without
        // feedback, and a 0 with a null list does nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0)
        {
            if (purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    handlePurchase(purchase);
                }
            }
        }
        else if (responseCode == 7)
        {
            // Item already owned. Disable ads anyway
            disableAds();
        }
    }
}
