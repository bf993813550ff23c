/*
 * Tests the launch screen under Robolectric. With all permissions granted it starts the next
 * screen after a delay of over 2.9 and at most 3.1 seconds: GuidePageActivity on the first launch
 * and MainActivity on the next. Without permissions it opens PermissionsActivity, and the static
 * PermissionsActivity.result read when StartActivity resumes decides whether it finishes or
 * carries on. Without a network it toasts and starts nothing.
 */
package com.dorbetro.xiaoanhua.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Launches a new StartActivity and returns the class name of the screen it starts after its
     * delay.
     */
    private String startAndWait(Application app) {
        Robolectric.buildActivity(StartActivity.class).setup();
        // Nothing is started by 2900 ms, but a screen is started by 3100 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void grantedStartGoesToGuideFirstThenMain() {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(GuidePageActivity.class.getName(), startAndWait(app));
        // The second launch in the same test, after the guide was opened once, goes to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), startAndWait(app));
    }

    /** Starts without the permissions; PermissionsActivity asks for the four and gets result for CAMERA. */
    private ActivityController<StartActivity> answerPermissions(Application app, int result) {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // The permissions PermissionsActivity asked for, in the order of its last request.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Cleared so that later checks only see screens StartActivity starts after the answer.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(asked));
        // On a grant the shadow app also holds the permissions, so a later permission check agrees
        // with the answer.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Index 1 is CAMERA, the only entry whose answer varies.
        results[1] = result;
        screen.onRequestPermissionsResult(0, asked, results);
        assertTrue(screen.isFinishing());
        // PermissionsActivity stores 100 when all are granted and 200 when one is denied.
        assertEquals(result == PackageManager.PERMISSION_GRANTED ? 100 : 200, PermissionsActivity.result);
        // Pausing and resuming StartActivity mirrors returning to it from PermissionsActivity.
        start.pause().resume();
        return start;
    }

    @Test
    public void deniedPermissionClosesStartAndGrantedGoesOn() {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StartActivity> start = answerPermissions(app, PackageManager.PERMISSION_DENIED);
        assertTrue(start.get().isFinishing());
        // After the resume the static result reads 100 again, and the denied answer has already
        // finished StartActivity.
        assertEquals(100, PermissionsActivity.result);
        // Even after 4 s of idling, a finished StartActivity starts no screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());

        start = answerPermissions(app, PackageManager.PERMISSION_GRANTED);
        // After a granted answer StartActivity stays open and starts the guide within 3 s.
        assertFalse(start.get().isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuidePageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkToastsAndGoesNowhere() {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Null active network info makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Offline, the screen only toasts "请检查网络": it starts nothing within 4 s and does not
        // finish.
        assertFalse(start.isFinishing());
    }
}
