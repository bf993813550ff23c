/*
 * Drives ForgetActivity under Robolectric against the test backend. One test sends a code, watches
 * the resend countdown, resets the password and checks by API that the new password logs in. The
 * other walks the validation toasts in the order the activity checks its fields. Both share the
 * presenter's static countdown, so the @After hook ends it and name ordering lets the first test
 * read it from 60.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;

import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.presenter.ForgetPresenter;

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

/** The countdown is one static count in the JVM, so the test that reads it from 60 runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ForgetActivityTest {

    /**
     * Ends any running countdown after each test, so a later activity does not start with a
     * counting, unclickable button.
     */
    @After
    public void endCountdown() throws Exception {
        TestSupport.endCountdown(ForgetPresenter.class);
    }

    @Test
    public void a_resetWithSentCodeOpensLoginAndOnlyNewPasswordLogsIn() throws Exception {
        String mobile = TestSupport.newUser()[1];
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        forget.call.setText(mobile);
        forget.getYzm.performClick();
        idleUntil(() -> forget.getYzm.getText().toString().equals("重新发送(60)"));
        assertFalse(forget.getYzm.isClickable());
        // A second tick, from 60 to 59, shows the label really counts down rather than being set
        // once.
        idleUntil(() -> forget.getYzm.getText().toString().equals("重新发送(59)"));
        // Uses the code the backend last issued for this number, so the reset works only if the
        // send reached the backend.
        forget.yzm.setText(BackendStub.lastCode(mobile));
        forget.password.setText("new123");
        forget.forget.performClick();
        idleUntil(forget::isFinishing);
        Intent next = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is opened with type 1 on this path; the API login then confirms the new
        // password is the one stored.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("成功", login(mobile, "new123"));
    }

    @Test
    public void b_emptyFieldsWrongCodeAndUnknownMobileToast() {
        // Only resets the backend; no user is made, because the test needs a number that is not
        // registered.
        TestSupport.backend();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // Each field is filled only after its own toast is seen, so the order checked is mobile,
        // then new password, then code.
        assertEquals("请输入手机号码", toastOf(forget.getYzm));
        assertEquals("请输入手机号码", toastOf(forget.forget));
        String unknown = fresh();
        forget.call.setText(unknown);
        assertEquals("请输入新密码", toastOf(forget.forget));
        forget.password.setText("new123");
        assertEquals("请输入验证码", toastOf(forget.forget));
        // A code that was never sent fails before the number's registration is looked at.
        forget.yzm.setText("0000");
        assertEquals("验证码错误", toastOf(forget.forget));
        forget.getYzm.performClick();
        idleUntil(() -> forget.getYzm.getText().toString().startsWith("重新发送"));
        // With a real code for an unknown number the registration check is the last one left, and
        // the screen stays open.
        forget.yzm.setText(BackendStub.lastCode(unknown));
        assertEquals("该手机号未注册", toastOf(forget.forget));
        assertFalse(forget.isFinishing());
    }
}
