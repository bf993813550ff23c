/*
 * Tests LoanActivity's product list. With the backend up it waits for three rows, checks their
 * text in screen order, and checks that tapping the second row starts LoanApplyActivity with that
 * product as a serializable extra. With the API pointed at an address with no listener it expects
 * the network-error toast and a hidden progress bar.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.entity.LoanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoanActivityTest {

    @Test
    public void listsProductsAndRowOpensApplyWithThatProduct() {
        TestSupport.backend();
        LoanActivity activity = Robolectric.buildActivity(LoanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_loan);
        // Rows bind only after the fetch replies, so the test idles until all three are attached
        // before reading the screen.
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        String screen = TestSupport.screenText(activity);
        assertTrue(screen, screen.contains("闪电贷\n500-5000\n最快10分钟放款\n安心借\n1000-20000\n1-3天放款\n小额速贷"));

        list.getChildAt(1).findViewById(R.id.item_loan_layout).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(LoanApplyActivity.class.getName(), next.getComponent().getClassName());
        LoanEntity.list product = (LoanEntity.list) next.getSerializableExtra("LoanEntity");
        assertEquals("安心借", product.getName());
        assertEquals(TestSupport.backend() + "/product/2", product.getUrl());
    }

    @Test
    public void failedCallToastsNetworkError() {
        TestSupport.backend();
        // Loopback port 1 normally has no listener, so the request fails quickly; the finally
        // block points the app back at the backend for later tests.
        System.setProperty("xiaoanhua.api", "http://127.0.0.1:1");
        try {
            LoanActivity activity = Robolectric.buildActivity(LoanActivity.class).setup().get();
            TestSupport.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        } finally {
            TestSupport.backend();
        }
    }
}
