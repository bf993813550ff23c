/*
 * Tests LoginActivity and supplies helpers that other activity tests import: a direct API
 * credential check, a click-then-read-toast helper, and access to the jieBa preferences where the
 * app keeps the session. A type 1 login saves mobile and id, starts MainActivity and finishes
 * tracked screens. A type 2 login only returns result 2 to the screen that asked. Bad input yields
 * toasts, and the eye icon toggles password visibility.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;

import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dorbetro.xiaoanhua.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** The stand-in's msg for this login ("成功" when it succeeds). */
    static String login(String mobile, String password) throws Exception {
        // The query is built by plain concatenation, so callers pass values that need no URL
        // escaping, such as digit mobiles and short ASCII passwords.
        return TestSupport.api("GET", "/api/user/rest?username=" + mobile + "&password=" + password).get("msg").getAsString();
    }

    /** Clicks and returns the toast the click led to. */
    static String toastOf(View view) {
        // Clearing first matters: a toast left from an earlier click would end the wait at once
        // and return stale text.
        ShadowToast.reset();
        view.performClick();
        // Some toasts appear only after a network reply, so it idles until one has been shown.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    static LoginActivity open(int type) {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void loginStoresUserAndType1OpensMainClosingTrackedScreens() throws Exception {
        String[] user = TestSupport.newUser();
        String id = user[0], mobile = user[1];
        // Opened before login so the test can see a type 1 login finish it.
        ForgetActivity tracked = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        LoginActivity login = open(1);
        // The padding checks that the mobile is trimmed: the saved value must equal the bare
        // number.
        login.call.setText(" " + mobile + " ");
        login.password.setText("pw1234");
        login.login.performClick();
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals(mobile, prefs().getString("mobile", null));
        assertEquals(id, prefs().getString("id", null));
        assertTrue(tracked.isFinishing());
    }

    @Test
    public void type2ReturnsResult2ToTheGateThatAskedForLogin() throws Exception {
        String mobile = TestSupport.newUser()[1];
        // Reaches login through MeActivity's order row, as a user would, so the started intent
        // carries the type that row chooses.
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.order.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, TestSupport.nextStarted()).setup().get();
        login.call.setText(mobile);
        login.password.setText("pw1234");
        login.login.performClick();
        idleUntil(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        assertNull(TestSupport.nextStarted());
        // MeActivity reads the session the login saved, so the same row now opens the order screen
        // directly.
        me.order.performClick();
        assertEquals(MeOrderActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongPasswordToastAndEyeTogglesVisibility() throws Exception {
        String mobile = TestSupport.newUser()[1];
        LoginActivity login = open(1);
        assertEquals("请输入手机号码", toastOf(login.login));
        login.call.setText(mobile);
        assertEquals("请输入密码", toastOf(login.login));
        login.password.setText("wrong");
        assertEquals("密码错误", toastOf(login.login));
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("mobile", null));

        // Each click on the eye icon swaps the field between the visible and hidden password input
        // types.
        login.ivPassword.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.password.getInputType());
        login.ivPassword.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.password.getInputType());
    }
}
