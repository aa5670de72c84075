/*
 * Robolectric tests that run the home screen, the settings screen, the level chooser and the quiz
 * one after another and check the texts each shows for a language. Each test gets the home screen
 * from home(), which sets it up and then blocks until the question import has stored 1000 rows.
 * pass() advances the main looper's clock so that posted and delayed work runs. The first test
 * loops over three languages with one home controller, pausing and resuming it around each
 * settings visit. The other two tests start under a system locale qualifier and read the stored
 * language preference.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import us.teltera.sql.SQLTasks;

/** Languages: a language picked in the settings shows on every screen; others fall back to English. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest
{
    /**
     * The application's shadow records every Intent the screens start, and started() reads them
     * back from it in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void pass(long ms)
    {
        // This advances only the main looper's scheduled clock. Work on other threads does not
        // move with it, which is why imported() sleeps in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (in real time) for the question import, then lets the intro run. */
    private static void imported() throws InterruptedException
    {
        // Polls up to 400 times at 50 ms, about 20 seconds of real time, until the count reaches
        // 1000. It returns without failing if the count never gets there and leaves the check to
        // the assertions.
        for (int i = 0; i < 400 && SQLTasks.getGameCount() < 1000; i++)
        {
            Thread.sleep(50);
        }
        // Five seconds of looper time let the intro's delayed steps finish before any view is
        // read.
        pass(5000);
    }

    private static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id)
    {
        a.findViewById(id).performClick();
        // Two seconds of looper time after the click let a delayed reaction, such as an activity
        // start, be queued before the caller looks for it.
        pass(2000);
    }

    /** The next started Intent for the given screen (earlier ones, e.g. of stand-in SDKs, are skipped). */
    private Intent started(Class<?> screen)
    {
        Intent intent;
        // Takes started Intents in order until one names the wanted class, and drops the others.
        // An Intent without a component is compared as null. If the queue runs dry,
        // getNextStartedActivity returns null and reading its component throws, which fails the
        // test.
        do
        {
            intent = shadowOf(app).getNextStartedActivity();
        }
        while (!screen.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }

    private SplashActivity home(ActivityController<SplashActivity> controller) throws InterruptedException
    {
        // setup() takes the home screen through create, start, resume and visible, so its import
        // starts before the wait begins.
        controller.setup();
        imported();
        return controller.get();
    }

    @Test
    public void languagePickedInSettingsShowsOnHomeLevelChooserAndQuiz() throws Exception
    {
        // Round i taps rows[i]. Each texts[i] holds, in order: the language code, the language
        // button label, the daily-word title, the first chooser page title, the quiz level label
        // and the true-button text.
        int[] rows = {R.id.language_dialog_body_hu, R.id.language_dialog_body_es, R.id.language_dialog_body_pt};
        String[][] texts = {{"hu", "Magyar", "Napi ige", "Könnyű", "1. szint", "Igaz"},
                {"es", "Español", "Palabra del día", "Fácil", "Nivel 1", "Verdadero"},
                {"pt", "Português", "Palavra do dia", "Fácil", "Nível 1", "Verdadeiro"}};
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity splash = home(controller);
        assertEquals("English", text(splash, R.id.language_change_text));
        for (int i = 0; i < rows.length; i++)
        {
            tap(splash, R.id.btn_settings);
            // The settings screen is built by hand, so the home controller is paused here as if it
            // had been covered. The resume() below brings it back.
            controller.pause();
            ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, started(ConfigActivity.class)).setup().get();
            pass(2000);
            tap(config, R.id.language);
            tap(config, rows[i]);
            config.finish();

            // Back on the home screen: texts in the new language, questions imported again.
            controller.resume();
            // splash.language must already hold the new code straight after resume, before the
            // re-import has been waited for.
            assertEquals(texts[i][0], splash.language);
            imported();
            // The count must be exactly 1000, not 2000, so the new language's questions replace
            // the old rows rather than add to them.
            assertEquals(1000, SQLTasks.getGameCount());
            assertEquals(texts[i][1], text(splash, R.id.language_change_text));
            assertEquals(texts[i][2], text(splash, R.id.daily_word_title));

            // Commits adsIsOff as true before play is tapped, so the tap runs with that preference
            // set.
            splash.preferences.edit().putBoolean("adsIsOff", true).commit();
            tap(splash, R.id.btn_play);
            SelectLevelActivity chooser = Robolectric.buildActivity(SelectLevelActivity.class,
                    started(SelectLevelActivity.class)).setup().get();
            pass(1000);
            assertEquals(texts[i][3], text(chooser, R.id.title_2));

            // No looper time passes between this click and started(), so the quiz start must be
            // recorded during the click itself.
            chooser.findViewById(R.id.page1_row1_1).performClick();
            GamePlayActivity quiz = Robolectric.buildActivity(GamePlayActivity.class,
                    started(GamePlayActivity.class)).setup().get();
            pass(1100);
            assertEquals(texts[i][4], text(quiz, R.id.game_level));
            assertEquals(texts[i][5], text(quiz, R.id.answer_true));
            quiz.finish();
        }
    }

    @Test
    @Config(qualifiers = "de")
    public void unsupportedSystemLanguageFallsBackToEnglish() throws Exception
    {
        SplashActivity splash = home(Robolectric.buildActivity(SplashActivity.class));
        // Under the German qualifier, the first start stores "en" and the home screen shows
        // English texts.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_key_language", null));
        assertEquals("English", text(splash, R.id.language_change_text));
        assertEquals("Daily word", text(splash, R.id.daily_word_title));
    }

    @Test
    @Config(qualifiers = "hu")
    public void supportedSystemLanguageIsTakenOnFirstStart() throws Exception
    {
        SplashActivity splash = home(Robolectric.buildActivity(SplashActivity.class));
        // A supported system locale is stored as the language preference on first start.
        assertEquals("hu", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_key_language", null));
        assertEquals("Magyar", text(splash, R.id.language_change_text));
    }
}
