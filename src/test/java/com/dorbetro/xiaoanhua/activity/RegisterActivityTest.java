/*
 * Tests the register screen: requesting a code starts a countdown on the get-code button, a ticked
 * box is needed to register, and a successful registration finishes the screen and opens
 * LoginActivity with type 1. A second test walks the validation toasts through to an already
 * registered mobile. The tests run in name order as the class comment explains, and after each one
 * the presenter's countdown is ended so it does not run on into the next.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;
import android.view.View;

import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.presenter.RegisterPresenter;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;

import static com.dorbetro.xiaoanhua.TestSupport.idleUntil;
import static com.dorbetro.xiaoanhua.TestSupport.fresh;
import static com.dorbetro.xiaoanhua.activity.LoginActivityTest.login;
import static com.dorbetro.xiaoanhua.activity.LoginActivityTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The countdown is one static count in the JVM, so the test that reads it from 60 runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterActivityTest {

    @After
    public void endCountdown() throws Exception {
        // TestSupport.endCountdown stops RegisterPresenter's countdown, so the next test can read
        // it from 60 again.
        TestSupport.endCountdown(RegisterPresenter.class);
    }

    @Test
    public void a_codeCountsDownAndRegisterOpensLogin() throws Exception {
        TestSupport.backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // fresh supplies the mobile for the new account, which must register and then log in.
        String mobile = fresh();
        register.call.setText(mobile);
        register.getYzm.performClick();
        // The button shows 60 right after the code is sent and 59 one tick later, and it stays
        // unclickable while counting.
        idleUntil(() -> register.getYzm.getText().toString().equals("重新发送(60)"));
        assertFalse(register.getYzm.isClickable());
        idleUntil(() -> register.getYzm.getText().toString().equals("重新发送(59)"));
        // lastCode reads the code the backend issued for this mobile, so the test registers with
        // the correct code.
        register.yzm.setText(BackendStub.lastCode(mobile));
        register.password.setText("pw123");

        // One click on the box leaves it in the state that blocks registering, so the loading bar
        // stays hidden; a second click restores it and the register request goes out.
        register.box.performClick();
        register.register.performClick();
        assertEquals(View.GONE, register.bar.getVisibility());
        register.box.performClick();
        register.register.performClick();
        idleUntil(register::isFinishing);
        Intent next = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is opened with type 1 after a registration.
        assertEquals(1, next.getIntExtra("type", 0));
        // Logging in with the new password proves the account was created.
        assertEquals("成功", login(mobile, "pw123"));
    }

    @Test
    public void b_emptyFieldsWrongCodeAndRegisteredMobileToast() throws Exception {
        // A mobile that is already registered, used to reach the final rejection.
        String taken = TestSupport.newUser()[1];
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Both buttons check the mobile before anything else.
        assertEquals("请输入手机号码", toastOf(register.getYzm));
        assertEquals("请输入手机号码", toastOf(register.register));
        register.call.setText(taken);
        assertEquals("请输入密码", toastOf(register.register));
        register.password.setText("pw123");
        assertEquals("请输入验证码", toastOf(register.register));
        register.yzm.setText("0000");
        // A wrong code is rejected before the mobile's registration status is reported.
        assertEquals("验证码错误", toastOf(register.register));
        // A code can still be requested for a registered mobile, and the countdown start shows it
        // was sent.
        register.getYzm.performClick();
        idleUntil(() -> register.getYzm.getText().toString().startsWith("重新发送"));
        register.yzm.setText(BackendStub.lastCode(taken));
        // Only with the correct code does the server's "该手机号已注册" answer appear.
        assertEquals("该手机号已注册", toastOf(register.register));
        assertFalse(register.isFinishing());
        // The screen stays open and starts nothing.
        assertNull(TestSupport.nextStarted());
    }
}
