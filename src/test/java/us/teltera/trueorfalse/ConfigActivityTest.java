/*
 * Drives the settings activity under Robolectric. Each test builds it through the full lifecycle,
 * taps views with performClick and advances the paused main looper so delayed work finishes. It
 * then checks default and level preferences, check boxes, texts, toasts, and static fields on
 * GoogleSignIn, OneSignal, Consent and ConsentInformation. setUp and tearDown reset that static
 * state and save English, so each test starts from the same screen.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.refactor.library.SmoothCheckBox;

import com.google.ads.consent.ConsentInformation;
import com.onesignal.OneSignal;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import us.teltera.data.Consent;
import us.teltera.utils.Utils;

/** Settings screen: one test a job, each started from a tap on the running screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    /**
     * Default shared preferences, where the screen keeps its push, daily words, sign-in and
     * language settings; level progress is read from a.preferences instead.
     */
    private SharedPreferences def;

    @Before
    public void setUp() {
        def = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The home screen saves the language on first start.
        def.edit().putString("pref_key_language", "en").commit();
        // Clears the static sign-in, push and consent state so no test sees what another one left.
        GoogleSignIn.account = null;
        OneSignal.pushDisabled = false;
        Consent.form = null;
    }

    @After
    public void tearDown() {
        GoogleSignIn.account = null;
        // privacyRowHiddenOutsideTheEea sets this to false, and restoring true keeps the privacy
        // row visible for the tests that follow.
        ConsentInformation.inEeaOrUnknown = true;
    }

    private ConfigActivity start(Intent intent) {
        // setup runs create, start and resume and makes the window visible; the idle then lets
        // work posted during startup run.
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private ConfigActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class));
    }

    private static void idle() {
        // Moves the paused main looper clock forward two seconds and runs every task due by then,
        // so posted and delayed UI steps finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void tap(Activity a, int id) {
        // performClick calls the listener at once, and the idle then runs what it posted.
        a.findViewById(id).performClick();
        idle();
    }

    private static boolean ticked(Activity a, int id) {
        return ((SmoothCheckBox) a.findViewById(id)).isChecked();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(R.id.grid1)).getDrawable()).getCreatedFromResId();
    }

    private static void offline(Activity a) {
        // With no active network info, the connectivity manager reports no connection to anything
        // that asks after this call.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void backAndBackRowReturnHome() {
        // Each id gets a fresh activity, since the tap finishes the one it was made on.
        for (int id : new int[] {R.id.back, R.id.back_container}) {
            ConfigActivity a = start();
            tap(a, id);
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        }
    }

    @Test
    public void soundRowTogglesTheSoundFileTickAndIcon() {
        ConfigActivity a = start();
        // Sound starts off. One tap turns the saved value, the tick and the grid1 icon on, and a
        // second tap turns all three off.
        assertEquals(R.drawable.sound_icon_off, icon(a));
        tap(a, R.id.sound);
        assertFalse(a.isFinishing());
        assertTrue(Utils.loadBooleanValue(a, "cb_sound_onoff"));
        assertTrue(ticked(a, R.id.soundDot));
        assertEquals(R.drawable.sound_icon, icon(a));
        tap(a, R.id.sound);
        assertFalse(Utils.loadBooleanValue(a, "cb_sound_onoff"));
        assertFalse(ticked(a, R.id.soundDot));
        assertEquals(R.drawable.sound_icon_off, icon(a));
    }

    @Test
    public void dailyWordsRowTogglesTheHomeScreenFlag() {
        ConfigActivity a = start();
        assertTrue(ticked(a, R.id.dailyWordsDot));
        tap(a, R.id.daily_words);
        // Each getBoolean default is the opposite of the expected value, so the assertion fails if
        // the tap never wrote the key.
        assertFalse(def.getBoolean("dailyWordsOn", true));
        assertFalse(ticked(a, R.id.dailyWordsDot));
        tap(a, R.id.daily_words);
        assertTrue(def.getBoolean("dailyWordsOn", false));
    }

    @Test
    public void pushRowTogglesPushAndTellsOneSignal() {
        ConfigActivity a = start();
        assertTrue(ticked(a, R.id.pushNotificationDot));
        tap(a, R.id.push_notification);
        assertFalse(def.getBoolean("pushOn", true));
        // Turning push off must also set OneSignal.pushDisabled, and turning it back on clears it.
        assertTrue(OneSignal.pushDisabled);
        assertFalse(ticked(a, R.id.pushNotificationDot));
        tap(a, R.id.push_notification);
        assertTrue(def.getBoolean("pushOn", false));
        assertFalse(OneSignal.pushDisabled);
        assertTrue(ticked(a, R.id.pushNotificationDot));
    }

    @Test
    public void offlinePushSignInAndPrivacyOnlyToast() {
        ConfigActivity a = start();
        // Goes offline only after the screen is built, then resets the toast record before each
        // tap so each check sees only that tap's toast.
        offline(a);
        String noInternet = a.getString(R.string.no_internet);
        for (int id : new int[] {R.id.push_notification, R.id.sign_in_or_out, R.id.privacy}) {
            ShadowToast.reset();
            tap(a, id);
            assertEquals(noInternet, ShadowToast.getTextOfLatestToast());
        }
        // None of the three taps may act while offline: push stays on, no sign-in activity starts
        // and no consent form is made.
        assertTrue(def.getBoolean("pushOn", true));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNull(Consent.form);
    }

    @Test
    public void signInThenSignOut() {
        ConfigActivity a = start();
        assertEquals(a.getString(R.string.gpg_sign_in_label), text(a, R.id.sign_out_txt));
        tap(a, R.id.sign_in_or_out);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The sign-in request goes out with request code 9001, and receiveResult hands the result,
        // carrying an account extra, back to the activity.
        assertEquals(9001, request.requestCode);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player@example.com"));
        idle();
        // A successful result switches the label to sign out, ticks the box, shows the success
        // toast and saves the signed-in flag.
        assertEquals(a.getString(R.string.gpg_sign_out_label), text(a, R.id.sign_out_txt));
        assertTrue(ticked(a, R.id.sign_out_dot));
        assertEquals(a.getString(R.string.success_signed_in), ShadowToast.getTextOfLatestToast());
        assertTrue(def.getBoolean("userSignedIntoGoogle", false));

        tap(a, R.id.sign_in_or_out);
        // Signing out starts no activity; it clears the flag, sets showGooglePlayGamesOnce and
        // restores the sign-in label.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(def.getBoolean("userSignedIntoGoogle", true));
        assertTrue(def.getBoolean("showGooglePlayGamesOnce", false));
        assertFalse(ticked(a, R.id.sign_out_dot));
        assertEquals(a.getString(R.string.gpg_sign_in_label), text(a, R.id.sign_out_txt));
    }

    @Test
    public void cancelledSignInRecordsSignedOut() {
        ConfigActivity a = start();
        // The flag is set to true first, so the test proves a cancelled result writes false rather
        // than leaving the key as it was.
        def.edit().putBoolean("userSignedIntoGoogle", true).commit();
        tap(a, R.id.sign_in_or_out);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(def.getBoolean("userSignedIntoGoogle", true));
        assertFalse(ticked(a, R.id.sign_out_dot));
    }

    @Test
    public void privacyRowShowsTheConsentFormWithThePolicyUrl() {
        ConfigActivity a = start();
        assertTrue(shown(a, R.id.privacy));
        tap(a, R.id.privacy);
        assertTrue(Consent.form.shown);
        // Only the end of the privacy URL is checked.
        assertTrue(Consent.form.privacyUrl.toString().endsWith("/policy/trueorfalse.html"));
    }

    @Test
    public void privacyRowHiddenOutsideTheEea() {
        // Set before start so the screen sees it while it is built.
        ConsentInformation.inEeaOrUnknown = false;
        ConfigActivity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.privacy).getVisibility());
    }

    @Test
    public void translationInfoDialogOpensAndCloses() {
        ConfigActivity a = start();
        // The dialog is reopened before each closer, which shows that both the close button and
        // the background close it.
        for (int closer : new int[] {R.id.bible_translation_dialog_close, R.id.bible_translation_dialog_bg}) {
            tap(a, R.id.translation_information);
            assertTrue(shown(a, R.id.bible_translation_dialog_bg));
            tap(a, closer);
            assertFalse(shown(a, R.id.bible_translation_dialog_bg));
        }
    }

    @Test
    public void languageDialogTicksSavedLanguageAndPickingRetexts() {
        ConfigActivity a = start();
        tap(a, R.id.language);
        assertTrue(shown(a, R.id.language_dialog_bg));
        assertTrue(ticked(a, R.id.language_dialog_body_select_en));
        // picks, rows and ticks are parallel arrays: entry i pairs a language code and its display
        // name with that language's row and tick ids.
        String[][] picks = {{"hu", "Magyar"}, {"pt", "Português"}, {"es", "Español"}, {"en", "English"}};
        int[] rows = {R.id.language_dialog_body_hu, R.id.language_dialog_body_pt,
                R.id.language_dialog_body_es, R.id.language_dialog_body_en};
        int[] ticks = {R.id.language_dialog_body_select_hu, R.id.language_dialog_body_select_pt,
                R.id.language_dialog_body_select_es, R.id.language_dialog_body_select_en};
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            assertEquals(picks[i][0], def.getString("pref_key_language", null));
            for (int j = 0; j < ticks.length; j++) {
                // Exactly one tick is set, the one for the tapped row.
                assertEquals(i == j, ticked(a, ticks[j]));
            }
            // The label is R.string.language formatted with the picked name and read through
            // a.resources. After tapping the pt row, the saved code is "pt", only select_pt is
            // ticked and the label is built from "Português".
            assertEquals(a.resources.getString(R.string.language, picks[i][1]), text(a, R.id.language_settings));
        }
        // Closes with the close button first, then reopens and closes through the background.
        tap(a, R.id.language_dialog_close);
        assertFalse(shown(a, R.id.language_dialog_bg));
        tap(a, R.id.language);
        tap(a, R.id.language_dialog_bg);
        assertFalse(shown(a, R.id.language_dialog_bg));
    }

    @Test
    public void homeScreenLanguageButtonOpensTheDialogOnce() {
        // Saving "pt" before start shows that the opened dialog ticks the saved language, not
        // English.
        def.edit().putString("pref_key_language", "pt").commit();
        ActivityController<ConfigActivity> c = Robolectric.buildActivity(ConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("isLanguageDialogOpen", true)).setup();
        ConfigActivity a = c.get();
        idle();
        assertTrue(shown(a, R.id.language_dialog_bg));
        assertTrue(ticked(a, R.id.language_dialog_body_select_pt));
        tap(a, R.id.language_dialog_close);
        // Pausing and resuming after the close must not reopen the dialog, so the intent extra
        // takes effect only once.
        c.pause().resume();
        idle();
        assertFalse(shown(a, R.id.language_dialog_bg));
    }

    @Test
    public void resetLocksEveryLevelButTheFirst() {
        ConfigActivity a = start();
        // Seeds level 1 as locked and other levels as unlocked or starred. The yes tap must unlock
        // level 1 and zero the rest, and the -1 defaults fail if a key is removed instead of
        // written.
        a.preferences.edit().putBoolean("level1Unlocked", false).putBoolean("level37Unlocked", true)
                .putInt("level37Stars", 3).putInt("level100Stars", 2).commit();
        tap(a, R.id.reset_progress);
        assertTrue(shown(a, R.id.reset_dialog_bg));
        tap(a, R.id.reset_dialog_button_yes);
        assertTrue(a.preferences.getBoolean("level1Unlocked", false));
        assertFalse(a.preferences.getBoolean("level37Unlocked", true));
        assertEquals(0, a.preferences.getInt("level37Stars", -1));
        assertEquals(0, a.preferences.getInt("level100Stars", -1));
        assertFalse(shown(a, R.id.reset_dialog_bg));
        assertEquals(a.getString(R.string.reset_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetDialogNoXAndBackgroundCloseWithoutReset() {
        ConfigActivity a = start();
        a.preferences.edit().putBoolean("level2Unlocked", true).commit();
        // Each of the three closers leaves level2Unlocked as it was, so none of them runs the
        // reset.
        for (int closer : new int[] {R.id.reset_dialog_button_no, R.id.reset_dialog_close, R.id.reset_dialog_bg}) {
            tap(a, R.id.reset_progress);
            assertTrue(shown(a, R.id.reset_dialog_bg));
            tap(a, closer);
            assertFalse(shown(a, R.id.reset_dialog_bg));
        }
        assertTrue(a.preferences.getBoolean("level2Unlocked", false));
    }

    @Test
    public void systemBackClosesTheOpenDialogFirst() {
        ConfigActivity a = start();
        // Each pair holds the row that opens a dialog and that dialog's background view.
        int[][] dialogs = {{R.id.translation_information, R.id.bible_translation_dialog_bg},
                {R.id.language, R.id.language_dialog_bg}, {R.id.reset_progress, R.id.reset_dialog_bg}};
        for (int[] d : dialogs) {
            tap(a, d[0]);
            a.onBackPressed();
            idle();
            assertFalse(shown(a, d[1]));
            assertFalse(a.isFinishing());
        }
        // With no dialog open, back finishes the screen with RESULT_OK.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
