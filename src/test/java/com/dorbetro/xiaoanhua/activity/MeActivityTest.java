/*
 * Tests MeActivity in both session states stored in the jieBa preferences. With no saved mobile,
 * the name shows the default and each of the three rows asks LoginActivity for a result with type
 * and request code 2. With a saved mobile, the name shows it and the rows open their own screens.
 * Logout then starts login type 1, finishes other tracked screens and empties the preferences.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;
import android.view.View;

import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.dorbetro.xiaoanhua.activity.LoginActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    /**
     * Clicks a row and returns the class name of the activity it started.
     */
    private static String started(View row) {
        row.performClick();
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsUserAndEachRowAsksForLoginType2() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals("用户", me.name.getText().toString());
        // Each click queues one for-result start, which the following lines take, so every row is
        // checked on its own.
        for (View row : new View[]{me.order, me.edit, me.password}) {
            row.performClick();
            ShadowActivity.IntentForResult asked = shadowOf(me).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
            assertEquals(2, asked.intent.getIntExtra("type", 0));
            assertEquals(2, asked.requestCode);
        }
    }

    @Test
    public void loggedInShowsMobileOpensRowsAndLogoutClearsAndClosesTracked() {
        // Saved before the activity is built, so it reads a logged-in state when it starts.
        prefs().edit().putString("mobile", "13800000002").putString("id", "2").commit();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals("13800000002", me.name.getText().toString());
        assertEquals(MeOrderActivity.class.getName(), started(me.order));
        assertEquals(MeCardActivity.class.getName(), started(me.edit));
        assertEquals(MePasswordActivity.class.getName(), started(me.password));

        // Opened before logout so the test can see logout finish other screens.
        ForgetActivity tracked = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        me.end.performClick();
        Intent login = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
        assertTrue(tracked.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
    }
}
