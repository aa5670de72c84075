/*
 * Drives the home screen through Robolectric: each test builds the activity, advances the paused
 * main looper by set amounts of time, and checks views, toasts, preferences and the Intents the
 * screen starts. create, show and ready are called in that order, sometimes with a gap between
 * them. create runs onCreate only, so the loading dialog can be checked before start and resume.
 * ready waits in real time for the background question import, runs the seven-second intro, then
 * empties the queues of started Intents so each test sees only its own. The controller and the
 * activity field a are replaced by each create call, so the helpers always act on the newest
 * screen.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.onesignal.OneSignal;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import us.teltera.sql.SQLTasks;
import com.google.android.gms.ads.AdError;
import com.android.billingclient.api.BillingResult;

/** The home screen's jobs, each reached through a tap on the running screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once per test instance, before any test clears the active network, so tests can put the
     * original back with setActiveNetworkInfo(online).
     */
    private final ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The network state captured here is passed back to setActiveNetworkInfo after offline checks.
     */
    private final NetworkInfo online = network.getActiveNetworkInfo();
    /**
     * Kept so tests can drive later lifecycle steps, such as pause and resume, on the same
     * activity that create built.
     */
    private ActivityController<SplashActivity> controller;
    private SplashActivity a;

    /**
     * The account is static, so without this reset a sign-in from an earlier test would carry into
     * the next one.
     */
    @Before
    public void signedOut()
    {
        GoogleSignIn.account = null;
    }

    /** Starts the screen up to onCreate only; the import thread's progress is not yet shown. */
    private SplashActivity create()
    {
        controller = Robolectric.buildActivity(SplashActivity.class).create();
        return a = controller.get();
    }

    private void show()
    {
        // Finishes the lifecycle up to a visible window; the first launch starts the sign-in flow
        // at this point, as the sign-in test shows.
        controller.start().resume().visible();
    }

    /** Waits (in real time) until the import thread has put the questions in. */
    private void imported() throws InterruptedException
    {
        // At most 400 tries of 50 ms each, about 20 seconds; a timeout does not throw, so a slow
        // import shows up as a failed assertion later.
        for (int i = 0; i < 400 && SQLTasks.getGameCount() < 1000; i++)
        {
            Thread.sleep(50);
        }
    }

    /** Lets the import finish and the intro run, then drops the Intents started so far. */
    private SplashActivity ready() throws Exception
    {
        imported();
        // Seven seconds of looper time is enough for the intro animations and the delayed calls
        // that the first-start test waits 1000 plus 6000 ms for.
        pass(7000);
        // Short-circuit evaluation drains the application's queue first, then pulls from the
        // activity-for-result queue; the loop ends only when both return null in the same pass.
        while (next() != null || shadowOf(a).getNextStartedActivityForResult() != null)
        {
        }
        return a;
    }

    /**
     * Each call builds a new activity on top of the saved preferences and database, so a test that
     * calls it twice simulates a second launch.
     */
    private SplashActivity home() throws Exception
    {
        create();
        show();
        return ready();
    }

    private void pass(long ms)
    {
        // Moves the paused main looper's clock forward and runs every task that falls due,
        // including posted delays and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int id)
    {
        // performClick returns true only when a click listener is set, so this also fails on a
        // view that has lost its handler.
        assertTrue(a.findViewById(id).performClick());
        // One second lets click animations and posted work finish before the test checks anything.
        pass(1000);
    }

    private boolean shown(int id)
    {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int image(int id)
    {
        // Gives the resource id the drawable was inflated from, so tests can compare cup and star
        // images by R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent next()
    {
        return shadowOf(app).getNextStartedActivity();
    }

    private String toast()
    {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gives levels 1..100 the given number of stars in total. */
    private void stars(int total)
    {
        // The activity's own preferences object is used, so the screen reads these values on its
        // next refresh.
        SharedPreferences.Editor editor = a.preferences.edit();
        // Each level takes up to 3 stars from what is left. For example, 225 fills levels 1 to 75
        // with 3 stars and leaves levels 76 to 100 at 0. 149 gives 49 levels 3 stars each and
        // level 50 gets 2.
        for (int level = 1; level <= 100; level++, total -= 3)
        {
            editor.putInt("level" + level + "Stars", Math.max(0, Math.min(3, total)));
        }
        // commit writes synchronously, so the values are in place before the next tap reads them.
        editor.commit();
    }

    /** The next launch is the given one, a day after the first. */
    private SharedPreferences launches(int launch)
    {
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // The stored count is one less than the launch being simulated, because starting the
        // activity adds one. The first-launch time is set 2 × 86400000 ms, that is 48 hours, in
        // the past.
        rater.edit().putLong("launch_count", launch - 1).putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 86400000L).commit();
        return rater;
    }

    @Test
    public void firstStartImportsTheQuestionsThenShowsTitleButtonsAndDailyWord() throws Exception
    {
        create();
        // The loading dialog already shows after onCreate, before start or resume.
        assertTrue(shown(R.id.database_dialog_bg));
        show();
        imported();
        pass(1000);
        // The import fills 1000 questions; imported stops polling as soon as that count is
        // reached.
        assertEquals(1000, SQLTasks.getGameCount());
        assertFalse(shown(R.id.database_dialog_bg));
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.database_dialog_progressbar)).getProgress());
        assertEquals("100%", text(R.id.database_dialog_progress_percentage));
        // One second after the import the title and buttons are still hidden. The next 6000 ms of
        // intro brings them all in.
        assertFalse(shown(R.id.title_logo));
        assertFalse(shown(R.id.btn_play));
        pass(6000);
        for (int id : new int[]{R.id.title_logo, R.id.btn_play, R.id.btn_more_games, R.id.btn_certificate, R.id.btn_disable_ads,
                R.id.btn_settings, R.id.btn_contact, R.id.btn_rate, R.id.btn_leaderboard, R.id.btn_achievements,
                R.id.change_language, R.id.daily_word_container})
        {
            // The resource entry name is the assertion message, so a failure names the view that
            // stayed hidden.
            assertTrue(a.getResources().getResourceEntryName(id), shown(id));
        }
    }

    @Test
    public void aReturnAfterTheIntroShowedTheDailyWordKeepsItShown() throws Exception
    {
        create();
        show();
        imported();
        // 4500 ms is part of the seven-second intro but enough for the daily word to appear, so
        // the pause and resume come while the intro is still running.
        pass(4500);
        assertTrue(shown(R.id.daily_word_container));
        controller.pause().resume();
        pass(3000);
        assertTrue(shown(R.id.daily_word_container));
    }

    @Test
    public void secondStartWithDailyWordsOffNeitherReimportsNorShowsTheDailyWord() throws Exception
    {
        home();
        // The default shared preferences are used here, unlike the screen's own preferences field,
        // because that is where the setting is stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dailyWordsOn", false).commit();
        create();
        show();
        ready();
        // The second launch finds the questions already imported, so the loading dialog stays
        // hidden.
        assertFalse(shown(R.id.database_dialog_bg));
        assertTrue(shown(R.id.btn_play));
        assertFalse(shown(R.id.daily_word_container));
    }

    @Test
    public void playShowsTheAdThenOpensTheLevelChooserAndWithAdsOffOpensItDirectly() throws Exception
    {
        home();
        // After the intro an interstitial ad is already loaded.
        assertTrue(a.adLoaded);
        // performClick is used instead of tap so that the looper does not run; the ad is consumed
        // and the level chooser is started before any reload.
        a.findViewById(R.id.btn_play).performClick();
        assertFalse(a.adLoaded);
        assertEquals(SelectLevelActivity.class.getName(), next().getComponent().getClassName());
        pass(1000);
        // A second of looper time is enough for the next ad to load.
        assertTrue(a.adLoaded);
        a.preferences.edit().putBoolean("adsIsOff", true).commit();
        tap(R.id.btn_play);
        // With ads off the loaded ad is left unused and the level chooser opens at once.
        assertTrue(a.adLoaded);
        assertEquals(SelectLevelActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aFailedShowStillOpensTheLevelChooserAndLoadsANewAd() throws Exception
    {
        home();
        // The failure callback is called directly on the loaded ad, with no tap, as if showing the
        // ad had failed.
        a.interstitialAd.callback.onAdFailedToShowFullScreenContent(new AdError());
        assertFalse(a.adLoaded);
        assertEquals(SelectLevelActivity.class.getName(), next().getComponent().getClassName());
        pass(1000);
        assertTrue(a.adLoaded);
        assertNotNull(a.interstitialAd);
    }

    @Test
    public void settingsAndLanguageButtonsOpenTheSettingsScreen() throws Exception
    {
        home();
        tap(R.id.btn_settings);
        Intent settings = next();
        assertEquals(ConfigActivity.class.getName(), settings.getComponent().getClassName());
        // Defaulting to true means a missing extra fails this check, so the settings button must
        // send false explicitly.
        assertFalse(settings.getBooleanExtra("isLanguageDialogOpen", true));
        tap(R.id.change_language);
        assertTrue(next().getBooleanExtra("isLanguageDialogOpen", false));
    }

    @Test
    public void certificateShowsThePercentageAndTheCupAndCloses() throws Exception
    {
        home();
        stars(225);
        tap(R.id.btn_certificate);
        assertTrue(shown(R.id.certificate_dialog_bg));
        // 225 of the 300 possible stars, 100 levels × 3, is 75.00%, which falls in the silver band
        // of 200 to 249.
        assertTrue(text(R.id.certificate_dialog_desc).contains("75.00%"));
        assertEquals(R.drawable.cup_silver, image(R.id.certificate_dialog_cups));
        tap(R.id.certificate_dialog_close);
        assertFalse(shown(R.id.certificate_dialog_bg));
        tap(R.id.btn_certificate);
        tap(R.id.certificate_dialog_bg);
        assertFalse(shown(R.id.certificate_dialog_bg));
    }

    @Test
    public void certificateCupThresholds() throws Exception
    {
        home();
        // Pairs of total stars and expected image, at both edges of each band: under 150 podium,
        // 150–199 bronze, 200–249 silver, 250–299 gold, 300 crown.
        int[][] cups = {{149, R.drawable.podium}, {150, R.drawable.cup_bronze}, {199, R.drawable.cup_bronze},
                {200, R.drawable.cup_silver}, {249, R.drawable.cup_silver}, {250, R.drawable.cup_gold},
                {299, R.drawable.cup_gold}, {300, R.drawable.crown_gold}};
        for (int[] cup : cups)
        {
            stars(cup[0]);
            // The dialog is not closed between rounds; each tap on the button refreshes it with
            // the new totals.
            tap(R.id.btn_certificate);
            assertEquals("stars " + cup[0], cup[1], image(R.id.certificate_dialog_cups));
        }
        // After the last round, with the full 300 stars, the text holds the top-level message.
        assertTrue(text(R.id.certificate_dialog_desc).contains(a.getString(R.string.certificate_amazing)));
    }

    @Test
    public void certificateOpensByItselfOnceAfterLevelTwoIsUnlocked() throws Exception
    {
        home();
        assertFalse(shown(R.id.certificate_dialog_bg));
        a.preferences.edit().putBoolean("level2Unlocked", true).commit();
        // The check runs on resume, so a pause and resume after unlocking level 2 is what opens
        // the dialog.
        controller.pause().resume();
        pass(1000);
        assertTrue(shown(R.id.certificate_dialog_bg));
        tap(R.id.certificate_dialog_close);
        // A second resume leaves it closed, so the dialog opens by itself only once.
        controller.pause().resume();
        pass(1000);
        assertFalse(shown(R.id.certificate_dialog_bg));
    }

    @Test
    public void dailyWordShowsTheVerseOfTheDayAndItsDialog() throws Exception
    {
        home();
        String[] verses = a.getResources().getStringArray(R.array.bible_verses);
        String[] references = a.getResources().getStringArray(R.array.bible_references);
        // A verse for every day of the year, so today's entry (and day 366's) is there to show.
        assertEquals(366, verses.length);
        assertEquals(366, references.length);
        // DAY_OF_YEAR starts at 1, so for example 1 February, day 32, picks index 31, and 31
        // December of a leap year picks the last index, 365.
        int entry = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        assertEquals(verses[entry], text(R.id.daily_word));
        assertEquals(references[entry], text(R.id.daily_word_reference));
        tap(R.id.daily_word_container);
        assertTrue(shown(R.id.daily_word_dialog_bg));
        assertEquals(verses[entry], text(R.id.daily_word_dialog_verse));
        assertEquals(references[entry], text(R.id.daily_word_dialog_reference));
        tap(R.id.daily_word_dialog_close);
        assertFalse(shown(R.id.daily_word_dialog_bg));
        // Both the container and its content view open the same dialog.
        tap(R.id.daily_word_content);
        assertTrue(shown(R.id.daily_word_dialog_bg));
        tap(R.id.daily_word_dialog_bg);
        assertFalse(shown(R.id.daily_word_dialog_bg));
    }

    @Test
    public void moreGamesEntriesAndRateButtonOpenStorePages() throws Exception
    {
        home();
        tap(R.id.btn_more_games);
        assertTrue(shown(R.id.more_games_dialog_bg));
        tap(R.id.more_games_biblequizpro);
        // Each entry starts a store Intent whose data string is checked exactly.
        assertEquals("market://details?id=us.teltera.bibletrivia", next().getDataString());
        tap(R.id.more_games_biblewordsearch);
        assertEquals("market://details?id=com.example.biblewordsearch", next().getDataString());
        tap(R.id.more_games_hangman);
        assertEquals("market://details?id=com.example.hangman", next().getDataString());
        tap(R.id.more_games_dialog_close);
        assertFalse(shown(R.id.more_games_dialog_bg));
        tap(R.id.btn_more_games);
        // A tap on the dim background closes the dialog just as the close button does.
        tap(R.id.more_games_dialog_bg);
        assertFalse(shown(R.id.more_games_dialog_bg));
        tap(R.id.btn_rate);
        assertEquals("market://details?id=" + a.getPackageName(), next().getDataString());
    }

    @Test
    public void rateUsOnTheThirdLaunchAsksForStarsAndFiveStarsOpenTheStorePage() throws Exception
    {
        // The stored count is 1 here. The first home is launch 2 and shows no dialog; the second
        // is launch 3 and shows it.
        SharedPreferences rater = launches(2);
        home();
        assertFalse(shown(R.id.rate_us_dialog_bg));
        home();
        assertTrue(shown(R.id.rate_us_dialog_bg));
        // Pressing the button with no star chosen only shows a toast and leaves the dialog open.
        tap(R.id.rate_us_dialog_button);
        assertEquals(a.getString(R.string.rate_select_stars), toast());
        assertTrue(shown(R.id.rate_us_dialog_bg));
        int full = R.drawable.rate_us_star;
        int empty = R.drawable.rate_us_empty_star;
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        for (int n = 1; n <= 5; n++)
        {
            tap(stars[n - 1]);
            for (int k = 0; k < 5; k++)
            {
                // After tapping star n, stars 1 to n are full and the rest are empty. For n = 3,
                // stars 1–3 show the full image and stars 4–5 the empty one.
                assertEquals("star " + (k + 1) + " of " + n, k < n ? full : empty, image(stars[k]));
            }
        }
        tap(R.id.rate_us_dialog_button);
        assertEquals("market://details?id=" + a.getPackageName(), next().getDataString());
        assertFalse(shown(R.id.rate_us_dialog_bg));
        // Five stars also sets the flag that stops the dialog from appearing again.
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void rateUsWithFewerStarsThanksAndIsNeverShownAgain() throws Exception
    {
        // Launch 3 comes on the first home call, so the dialog is open at once.
        SharedPreferences rater = launches(3);
        home();
        tap(R.id.star_4);
        tap(R.id.rate_us_dialog_button);
        assertEquals(a.getString(R.string.rate_success), toast());
        // Fewer than five stars thanks the user without starting any Intent.
        assertNull(next());
        assertFalse(shown(R.id.rate_us_dialog_bg));
        home();
        assertFalse(shown(R.id.rate_us_dialog_bg));
        // The count was 3 after the first home and is still 3 after the second, so that launch did
        // not raise it.
        assertEquals(3, rater.getLong("launch_count", 0));
    }

    @Test
    public void rateUsCloseAndBackgroundNeverShowItAgain() throws Exception
    {
        SharedPreferences rater = launches(3);
        home();
        tap(R.id.rate_us_dialog_close);
        assertFalse(shown(R.id.rate_us_dialog_bg));
        assertTrue(rater.getBoolean("dontshowagain", false));
        // The flag is cleared so the next launch shows the dialog again and the background tap can
        // be checked on its own.
        rater.edit().putBoolean("dontshowagain", false).commit();
        home();
        tap(R.id.rate_us_dialog_bg);
        assertFalse(shown(R.id.rate_us_dialog_bg));
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void disableAdsDialogBuysNothingOfflineOrThroughTheStandInAndAlreadyOwnedTurnsAdsOff() throws Exception
    {
        home();
        tap(R.id.btn_disable_ads);
        assertTrue(shown(R.id.purchase_dialog_bg));
        assertEquals(a.getString(R.string.purchase_dialog_desc), text(R.id.purchase_dialog_body_desc));
        // With no active network the buy button only shows the no-internet toast.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(R.id.purchase_dialog_button);
        assertEquals(a.getString(R.string.no_internet), toast());
        shadowOf(network).setActiveNetworkInfo(online);
        tap(R.id.purchase_dialog_button);
        // Back online, the tap does not turn ads off; it stays false until the billing listener
        // reports a result.
        assertFalse(a.preferences.getBoolean("adsIsOff", false));
        tap(R.id.purchase_dialog_close);
        assertFalse(shown(R.id.purchase_dialog_bg));
        tap(R.id.btn_disable_ads);
        // Response code 7 is the billing library's item-already-owned code, which the screen
        // treats as a purchase already made.
        a.billingClient.listener.onPurchasesUpdated(new BillingResult(7), null);
        pass(1000);
        assertTrue(a.preferences.getBoolean("adsIsOff", false));
        assertEquals(a.getString(R.string.ads_disabled), toast());
        assertFalse(shown(R.id.purchase_dialog_bg));
        tap(R.id.btn_disable_ads);
        assertEquals(a.getString(R.string.ads_disabled_desc), text(R.id.purchase_dialog_body_desc));
        // Once ads are off, the dialog shows the already-disabled text and hides the buy button.
        assertFalse(shown(R.id.purchase_dialog_button));
        tap(R.id.purchase_dialog_bg);
        assertFalse(shown(R.id.purchase_dialog_bg));
    }

    @Test
    public void aReportedPurchaseIsConsumedAndTurnsAdsOff() throws Exception
    {
        home();
        tap(R.id.btn_disable_ads);
        // A purchase with only a token is pushed through the client's listener; after a second of
        // looper time it has been consumed and ads are off.
        BillingClientImpl.reportPurchase(a.billingClient, new Purchase("{\"purchaseToken\":\"token\"}"));
        pass(1000);
        assertTrue(a.preferences.getBoolean("adsIsOff", false));
        assertFalse(shown(R.id.purchase_dialog_bg));
    }

    @Test
    public void contactOpensAMailChooserWithTheDeviceDetailsOrSaysThereIsNoMailApp() throws Exception
    {
        home();
        tap(R.id.btn_contact);
        // With no app able to handle mail, the screen only shows the error toast.
        assertEquals(a.getString(R.string.contact_error), toast());
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        // Resolvers are registered for both a mailto SENDTO and a plain SEND Intent, so the test
        // does not depend on which of the two the screen checks.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND), mail);
        tap(R.id.btn_contact);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@contact.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body must carry the device model, the API level and the app's version string; the
        // body is used as the failure message.
        assertTrue(body, body.contains(Build.MODEL) && body.contains("API " + Build.VERSION.SDK_INT) && body.contains("1.6.54"));
    }

    @Test
    public void backShakesTheLoadingDialogThenClosesDialogsInOrderThenTogglesTheExitDialog() throws Exception
    {
        // Making this launch the third one means the rate dialog is open underneath when back is
        // pressed later.
        launches(3);
        create();
        // Back pressed while the loading dialog is up starts an animation on its container instead
        // of leaving.
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.database_dialog_container).getAnimation());
        show();
        ready();
        tap(R.id.daily_word_container);
        tap(R.id.btn_more_games);
        tap(R.id.btn_certificate);
        tap(R.id.btn_disable_ads);
        // Back closes one dialog per press, in this order, with the rate dialog from the launch
        // count last.
        int[] order = {R.id.daily_word_dialog_bg, R.id.more_games_dialog_bg, R.id.certificate_dialog_bg, R.id.purchase_dialog_bg,
                R.id.rate_us_dialog_bg};
        for (int k = 0; k < order.length; k++)
        {
            assertTrue(shown(order[k]));
            a.onBackPressed();
            pass(1000);
            assertFalse(shown(order[k]));
        }
        // Once no other dialog is open, back opens the exit dialog; its no button, close button
        // and background each dismiss it.
        for (int close : new int[]{R.id.exit_dialog_button_no, R.id.exit_dialog_close, R.id.exit_dialog_bg})
        {
            a.onBackPressed();
            pass(1000);
            assertTrue(shown(R.id.exit_dialog_bg));
            tap(close);
            assertFalse(shown(R.id.exit_dialog_bg));
        }
        a.onBackPressed();
        pass(1000);
        tap(R.id.exit_dialog_button_yes);
        // Yes starts an Intent in the home category rather than finishing the activity.
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void achievementsAndLeaderboardsNeedTheNetworkThenSignInThenOpenTheGamesScreens() throws Exception
    {
        home();
        shadowOf(network).setActiveNetworkInfo(null);
        tap(R.id.btn_achievements);
        tap(R.id.btn_leaderboard);
        // Offline, each button shows one toast and starts nothing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.no_internet), toast());
        shadowOf(network).setActiveNetworkInfo(online);
        // In the first round no one is signed in, so each button starts sign-in with code 9001.
        // After the OK result in the same round, the second round starts the games screens with
        // code 5001.
        for (int requestCode : new int[]{9001, 5001})
        {
            for (int button : new int[]{R.id.btn_achievements, R.id.btn_leaderboard})
            {
                tap(button);
                IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
                assertEquals(requestCode, started.requestCode);
            }
            a.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player@example.com"));
        }
    }

    @Test
    public void signInStartsOnceAndItsResultSignsInOrClearsAndLaterStartsSignInSilently() throws Exception
    {
        create();
        show();
        // On a first launch, show alone starts interactive sign-in with code 9001.
        assertEquals(9001, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player@example.com"));
        assertEquals(a.getString(R.string.success_signed_in), toast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("userSignedIntoGoogle", false));
        assertNotNull(a.achievementsClient);
        a.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result clears both clients even after an earlier successful sign-in.
        assertNull(a.achievementsClient);
        assertNull(a.leaderboardsClient);
        // The first instance's import is waited for before a second instance is built.
        imported();
        create();
        show();
        pass(1000);
        // With the signed-in preference saved, the next launch starts no interactive sign-in, yet
        // both clients are set after a second of looper time.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNotNull(a.achievementsClient);
        assertNotNull(a.leaderboardsClient);
    }

    @Test
    public void consentAdsAndPushStartThroughTheStandIns() throws Exception
    {
        home();
        // Set once consent-driven start-up of the ads system has begun.
        assertTrue(a.initStartedFlag.get());
        assertTrue(a.adLoaded);
        // The push service receives the app id exactly as the activity passes it.
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    }
}
