/*
 * Tests the change-password screen by logging a fresh user in through the preferences
 * LoginActivity uses, then filling the screen's jiu and xin fields and pressing ok. The user's
 * original password is pw1234, as the final login in the second test shows. A successful change
 * closes the screen, and only the new password logs in afterwards; each rejected case shows its
 * toast and leaves the screen open and the original password valid.
 */
package com.dorbetro.xiaoanhua.activity;

import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorbetro.xiaoanhua.TestSupport.idleUntil;
import static com.dorbetro.xiaoanhua.activity.LoginActivityTest.login;
import static com.dorbetro.xiaoanhua.activity.LoginActivityTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MePasswordActivityTest {

    /** Logs the user in as LoginActivity does (its "jieBa" keys) and opens the screen. */
    private static MePasswordActivity openAs(String[] user) {
        // newUser returns the id at index 0 and the mobile at index 1; both keys are written
        // before the activity is built, because it reads them during setup.
        LoginActivityTest.prefs().edit().putString("mobile", user[1]).putString("id", user[0]).commit();
        return Robolectric.buildActivity(MePasswordActivity.class).setup().get();
    }

    @Test
    public void changeClosesScreenAndNewPasswordLogsIn() throws Exception {
        String[] user = TestSupport.newUser();
        MePasswordActivity screen = openAs(user);
        screen.jiu.setText("pw1234");
        screen.xin.setText("new123");
        screen.ok.performClick();
        // The screen finishes only after the change is accepted, so waiting for that orders the
        // login check after the server update.
        idleUntil(screen::isFinishing);
        // login returns the server's message, and "成功" marks success.
        assertEquals("成功", login(user[1], "new123"));
    }

    @Test
    public void emptyFieldsAndWrongOldPasswordToast() throws Exception {
        String[] user = TestSupport.newUser();
        MePasswordActivity screen = openAs(user);
        screen.xin.setText("new123");
        // toastOf clicks the button and returns the toast text. An empty jiu is reported first,
        // even though xin is filled.
        assertEquals("请输入旧密码", toastOf(screen.ok));
        screen.jiu.setText("pw1234");
        screen.xin.setText("");
        assertEquals("请输入新密码", toastOf(screen.ok));
        screen.jiu.setText("wrong");
        screen.xin.setText("new123");
        assertEquals("旧密码错误", toastOf(screen.ok));
        assertFalse(screen.isFinishing());
        // None of the rejected attempts changed anything, so the original password still logs in.
        assertEquals("成功", login(user[1], "pw1234"));
    }
}
