/*
 * Follows one product from the list through LoanApplyActivity to LoanDetailsActivity. The apply
 * screen shows the product's title and range, and its more row toggles the rate text and arrow
 * icon. With no one logged in, apply first asks LoginActivity for a result. After a real login
 * returns result 2, which the test hands back, apply opens the details screen, whose WebView loads
 * the product URL and whose home button finishes it.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanApplyActivityTest {

    @Test
    public void showsProductTogglesMoreAndAppliesAfterLogin() throws Exception {
        String url = TestSupport.backend();
        String mobile = TestSupport.newUser()[1];
        // Clears the saved session so the first apply click takes the logged-out path.
        RuntimeEnvironment.getApplication().getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().clear().commit();

        RecyclerView list = Robolectric.buildActivity(LoanActivity.class).setup().get().findViewById(R.id.rv_loan);
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.item_loan_layout).performClick();
        // Builds the apply screen from the intent the list row actually started, so the extras
        // under test are the ones LoanActivity sends.
        LoanApplyActivity apply = Robolectric.buildActivity(LoanApplyActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("闪电贷", ((Toolbar) apply.findViewById(R.id.toolbar)).getTitle());
        assertEquals("500-5000", ((TextView) apply.findViewById(R.id.tv_loan_apply_money)).getText().toString());
        TextView content = apply.findViewById(R.id.tv_loan_apply_content);
        ImageView arrow = apply.findViewById(R.id.iv_loan_apply_more);
        assertEquals(View.GONE, content.getVisibility());
        // Each click flips the panel: the first opens it with the up arrow, the second closes it
        // with the more arrow.
        apply.findViewById(R.id.l_loan_apply_more).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("按日计息，日利率0.02\n举例：贷款10000元，每日还款利息2.0元", content.getText().toString());
        assertEquals(R.drawable.item_shang, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        apply.findViewById(R.id.l_loan_apply_more).performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(R.drawable.item_more, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // Nobody logged in: 申请 asks LoginActivity (type 2) for a result.
        apply.findViewById(R.id.tv_loan_apply_apply).performClick();
        ShadowActivity.IntentForResult forLogin = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(2, forLogin.requestCode);
        assertEquals(2, forLogin.intent.getIntExtra("type", 0));

        // Logs in through the real screen rather than by writing preferences, so the saved session
        // comes from the login reply.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_call)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pw1234");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.idleUntil(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        // Robolectric does not pass a result between these activities by itself, so the result
        // LoginActivity set is delivered to the apply screen by hand.
        shadowOf(apply).receiveResult(forLogin.intent, 2, null);

        apply.findViewById(R.id.tv_loan_apply_apply).performClick();
        Intent details = TestSupport.nextStarted();
        assertEquals(LoanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The URL comes from the list's product data and starts with the base URL returned by
        // TestSupport.backend().
        assertEquals(url + "/product/1", details.getStringExtra("url"));
        assertEquals("闪电贷", details.getStringExtra("name"));

        LoanDetailsActivity page = Robolectric.buildActivity(LoanDetailsActivity.class, details).setup().get();
        assertEquals("闪电贷", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        WebView web = page.findViewById(R.id.wv_loan_details);
        assertEquals(url + "/product/1", shadowOf(web).getLastLoadedUrl());
        // The toolbar's up arrow arrives as the home menu item; handling it must finish the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
