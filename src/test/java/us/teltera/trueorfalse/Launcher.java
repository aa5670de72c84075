/*
 * A test harness that runs the app as a scripted session and asserts nothing. It keeps its own
 * stack of activity controllers and creates, pauses, stops, restarts and destroys them the way a
 * device would. run() opens the launcher screen, then for each step acts on the top screen, lets
 * time pass, and calls follow() and report(). follow() turns the recorded activity starts into new
 * controllers and removes screens that are finishing. report() prints the top screen's texts and
 * any new toast, then saves a numbered PNG drawn by draw().
 */
package us.teltera.trueorfalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hosts the app: starts the manifest's launcher activity, replays the steps of the system property
 * "steps" (a view id name to tap, "back", "wait:N" seconds) and after each step prints the
 * foreground screen's visible texts, the newest toast and the Intents no screen of the app
 * answers, and writes a PNG of the screen to target/.
 * Run: mvn -B test -Dtest=Launcher -Dsteps=wait:5,btn_play
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Back stack with the newest screen at the head, so peek() is the foreground screen. follow()
     * never removes the last entry, so the stack is never empty once open() has run.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The toast seen at the previous report, so a toast that is still the latest is not printed
     * twice.
     */
    private Toast lastToast;
    /**
     * Sequence number for the image names: launcher-00.png, launcher-01.png and so on.
     */
    private int count;

    @Test
    public void run() throws Exception
    {
        // The first screen is found by resolving the package's MAIN/LAUNCHER Intent, so it follows
        // the manifest instead of naming a class.
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        pass(100);
        System.out.println("== start");
        follow();
        report();
        for (String step : System.getProperty("steps", "").split(","))
        {
            step = step.trim();
            // Skips blank steps, such as one left by a trailing comma, and steps that begin with
            // $, with no report for them.
            if (step.isEmpty() || step.startsWith("$"))
            {
                continue;
            }
            Activity activity = screens.peek().get();
            if (step.equals("back"))
            {
                activity.onBackPressed();
            }
            else if (step.startsWith("wait:"))
            {
                // wait:5 passes 5000 ms. A value that is not a number throws NumberFormatException
                // and ends the run.
                pass(Long.parseLong(step.substring(5)) * 1000);
            }
            else
            {
                // Looks up the id by its resource name. A name with no view on this screen is only
                // reported.
                View view = activity.findViewById(app.getResources().getIdentifier(step, "id", app.getPackageName()));
                if (view == null)
                {
                    System.out.println("  no view " + step + " on this screen");
                }
                else
                {
                    view.performClick();
                }
            }
            // Every step gets half a second, so work posted by the click runs before follow()
            // collects the started Intents.
            pass(500);
            System.out.println("== " + step);
            follow();
            report();
        }
    }

    /**
     * Lets ms pass on the main looper, in 100 ms slices, and as much real time, so the app's own
     * timers (java.util.Timer) keep pace with it.
     */
    private void pass(long ms) throws InterruptedException
    {
        // Slice t is due at start + t + 100 ms of wall time, and the sleep waits only for the
        // remainder, so slow idling or drawing shortens later sleeps instead of adding up. For ms
        // = 250, slices run at t = 0, 100 and 200, so 300 ms pass in all.
        long start = System.currentTimeMillis();
        for (long t = 0; t < ms; t += 100)
        {
            Thread.sleep(Math.max(0, start + t + 100 - System.currentTimeMillis()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw();
        }
    }

    private void open(Intent intent) throws Exception
    {
        // open() expects an Intent that resolves; a null result would throw below.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (!screens.isEmpty())
        {
            // The covered screen is paused and stopped before the new one is set up.
            screens.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the Intent explicit, and the new screen receives it with its extras.
        // setup() then takes that screen to resumed.
        screens.push(Robolectric.buildActivity(type, intent.setClassName(app, info.activityInfo.name)).setup());
    }

    /** Opens each started Intent a screen of the app answers, prints the others, drops finished screens. */
    private void follow() throws Exception
    {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null)
        {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // An Intent becomes a screen only if it resolves to an activity of this package. Any
            // other is printed, together with the Intent it carries in EXTRA_INTENT, if it has
            // one.
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName))
            {
                open(intent);
            }
            else
            {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  intent: " + intent.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0)));
            }
        }
        // Saved so the code can tell afterwards whether pruning exposed a screen that was
        // underneath.
        ActivityController<? extends Activity> top = screens.peek();
        // Loops over a copy because entries are removed from the deque inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(screens))
        {
            // The size check keeps the last screen on the stack even when it is finishing, so
            // peek() never returns null.
            if (controller.get().isFinishing() && screens.size() > 1)
            {
                screens.remove(controller);
                if (controller == top)
                {
                    // Only the top screen is still resumed. The screens beneath it were paused and
                    // stopped by open(), so they are destroyed directly.
                    controller.pause().stop();
                }
                controller.destroy();
            }
        }
        if (screens.peek() != top)
        {
            // The old top was removed, so the screen now exposed is restarted and resumed, as when
            // a user returns to it.
            screens.peek().restart().resume();
        }
    }

    private void report() throws Exception
    {
        Activity activity = screens.peek().get();
        System.out.println("  screen: " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast)
        {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
        // The path is relative to the working directory, and target/ must already exist for the
        // stream to open.
        File file = new File("target", String.format("launcher-%02d.png", count++));
        try (FileOutputStream out = new FileOutputStream(file))
        {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file);
    }

    private static void settle(View view)
    {
        // Clears ended animations that lack fillAfter, so those views draw untransformed. Ended
        // animations with fillAfter stay, and their end state still shows.
        if (view.getAnimation() != null && view.getAnimation().hasEnded() && !view.getAnimation().getFillAfter())
        {
            view.clearAnimation();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            settle(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void texts(View view)
    {
        // isShown() also needs every ancestor to be visible, so texts inside hidden dialogs are
        // not printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
        {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            texts(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Draws the foreground screen, as a frame would, at the clock's time (so held animations show
     * their end), after dropping the views' ended animations.
     */
    private Bitmap draw()
    {
        View decor = screens.peek().get().getWindow().getDecorView();
        settle(decor);
        // Writes the current uptime into the window's drawing time through reflection, so
        // animations are drawn at the looper clock's moment.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        // The size is at least 1x1 because createBitmap rejects zero, as for a decor view that has
        // not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
