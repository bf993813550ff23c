/*
 * Tests the skill article list's paging against the backend, using scroll, refresh and footer
 * helpers from MainActivityTest. It checks that the first page of ten matches the API, that
 * scrolling to the bottom loads every article, and that pull-to-refresh returns to one page
 * without duplicates. It then checks that a failed page load toasts and shows the footer's error
 * view and is asked for again on the next scroll, and that Back during a load only cancels it.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dorbetro.xiaoanhua.TestSupport.api;
import static com.dorbetro.xiaoanhua.activity.MainActivityTest.distinctTitles;
import static com.dorbetro.xiaoanhua.activity.MainActivityTest.footer;
import static com.dorbetro.xiaoanhua.activity.MainActivityTest.pullToRefresh;
import static com.dorbetro.xiaoanhua.activity.MainActivityTest.scrollToBottom;
import static com.dorbetro.xiaoanhua.activity.MainActivityTest.title;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SkillActivityTest {

    @Test
    public void skillPagesRefreshFailureAndBackCancelsLoadingFirst() throws Exception {
        TestSupport.backend();
        SkillActivity a = Robolectric.buildActivity(SkillActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_skill_recycler);
        // Eleven children means ten articles plus the footer row, which footer() later reads its
        // error view from.
        TestSupport.idleUntil(() -> rv.getChildCount() == 11);
        JsonArray page = api("GET", "/api/article/getData2?pageNum=1&pageSize=10").getAsJsonArray("list");
        // Rows follow the API's page-1 order exactly.
        for (int i = 0; i < 10; i++) assertEquals(page.get(i).getAsJsonObject().get("title").getAsString(), title(rv.getChildAt(i)));
        // A one-item page is fetched only for its "total"; with 23 articles, for example, the full
        // list would hold 24 children.
        int total = api("GET", "/api/article/getData2?pageNum=1&pageSize=1").get("total").getAsInt();
        scrollToBottom(a, R.id.nsv_skill_scroll);
        TestSupport.idleUntil(() -> rv.getChildCount() == total + 1);

        pullToRefresh(a, R.id.nsv_skill_scroll);
        TestSupport.idleUntil(() -> rv.getChildCount() == 11);
        // Ten distinct titles show the refresh replaced the list and did not append the same page
        // again.
        assertEquals(10, distinctTitles(rv));

        // With the API closed, the next page request fails.
        MainActivityTest.closeApi();
        try {
            scrollToBottom(a, R.id.nsv_skill_scroll);
            TestSupport.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            // The footer's error view is shown along with the "网络异常" toast.
            assertEquals(View.VISIBLE, footer(rv, R.id.ll_exce).getVisibility());
        } finally {
            // The backend is restarted in finally, so later steps and tests have it even when an
            // assertion above fails.
            TestSupport.backend();
        }
        // The next bottom asks for the failed page again.
        scrollToBottom(a, R.id.nsv_skill_scroll);
        TestSupport.idleUntil(() -> rv.getChildCount() == total + 1);

        // Back while a page loads only stops the loading; the next Back leaves.
        scrollToBottom(a, R.id.nsv_skill_scroll);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back arrives while a page is loading and must leave the screen open.
        a.dispatchKeyEvent(back);
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
    }
}
