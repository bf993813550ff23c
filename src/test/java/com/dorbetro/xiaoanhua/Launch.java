package com.dorbetro.xiaoanhua;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app from its launcher intent against the backend
 * stand-in, twice (first run, then a later run), and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // backend() also sets the system properties that RetrofitHelper reads, so it must run
        // before any activity makes a request.
        System.out.println("backend stand-in at " + TestSupport.backend());
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps permission requests from stopping the launch chain.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String run : new String[]{"first run", "later run"}) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity last = null;
            // A screen such as a splash may start the next one, so the loop builds each started
            // intent until nothing more is started.
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Three seconds of main-looper time lets delayed posts, such as a timed screen
                // switch, fire before the next activity is checked.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                last = activity;
                intent = shadowOf(app).getNextStartedActivity();
            }
            Activity shown = last;
            // The test waits until MainActivity shows "阅读" or the chain ended on another screen,
            // and idleUntil fails after 10 s.
            TestSupport.idleUntil(() -> TestSupport.screenText(shown).contains("阅读") || !shown.getClass().getSimpleName().equals("MainActivity"));
            System.out.println("== " + run + ": " + shown.getClass().getSimpleName() + " ==\n" + TestSupport.screenText(shown));
        }
    }
}
