package com.dorbetro.xiaoanhua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static JsonObject api(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.backend() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Points the app's API at a port nothing listens on; TestSupport.backend() points it back. */
    static void closeApi() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("xiaoanhua.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    private static MainActivity start(RecyclerView[] list) {
        TestSupport.backend();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        list[0] = a.findViewById(R.id.rv_home_recycler);
        TestSupport.idleUntil(() -> list[0].getChildCount() == 11);
        return a;
    }

    static void scrollToBottom(Activity a, int scrollId) {
        ViewGroup scroll = a.findViewById(scrollId);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    /** A finger drags the list down from its top and lets go. */
    static void pullToRefresh(Activity a, int scrollId) throws Exception {
        a.findViewById(scrollId).scrollTo(0, 0);
        SwipeRefreshLayout layout = a.findViewById(R.id.swiperefreshlayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y < 800; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.isRefreshing());
        // Robolectric runs the spinner's animation but never calls View.onAnimationEnd, where the
        // spinner hands the refresh to its listener.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(layout.getChildAt(1));
    }

    static String title(View row) {
        for (int id : new int[]{R.id.item_main_name, R.id.item_main_img_name, R.id.item_main_manyimg_name}) {
            TextView name = row.findViewById(id);
            if (name != null) return name.getText().toString();
        }
        return null;
    }

    static View footer(RecyclerView list, int panel) {
        return list.getChildAt(list.getChildCount() - 1).findViewById(panel);
    }

    @Test
    public void feedShowsBannerPagesToHundredAndRefreshes() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        MainActivity a = start(list);
        RecyclerView rv = list[0];
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.br_home_banner)).getChildAt(0);
        assertEquals(api("GET", "/api/Carousel/getData").getAsJsonArray("list").size(), pager.getAdapter().getCount());
        TestSupport.idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);

        JsonArray page = api("GET", "/api/article/rest?pageNum=1&pageSize=10").getAsJsonArray("list");
        int[] layouts = {R.id.item_main_name, R.id.item_main_img_name, 0, R.id.item_main_manyimg_name};
        for (int i = 0; i < 10; i++) {
            JsonObject article = page.get(i).getAsJsonObject();
            TextView name = rv.getChildAt(i).findViewById(layouts[article.get("num").getAsInt()]);
            assertEquals(article.get("title").getAsString(), name.getText().toString());
        }
        assertEquals(View.INVISIBLE, footer(rv, R.id.ll_loading).getVisibility());
        rv.getChildAt(2).performClick();
        Intent news = TestSupport.nextStarted();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(page.get(2).getAsJsonObject().get("id").getAsString(), news.getStringExtra("id"));

        // Enough posts for ten pages, then a pull reloads page 1 with the newest first.
        String uid = api("POST", "/api/user/rest?username=139" + System.nanoTime() % 100000000 + "&password=pw")
                .getAsJsonObject("list").get("id").getAsString();
        int total = api("GET", "/api/article/rest?pageNum=1&pageSize=1").get("total").getAsInt();
        for (int n = total; n < 105; n++) {
            api("POST", "/api/article/postComment?uid=" + uid + "&title=" + URLEncoder.encode("帖子" + n, "UTF-8")
                    + "&content=" + URLEncoder.encode("<p>正文" + n + "</p>", "UTF-8"));
        }
        pullToRefresh(a, R.id.nsv_home_scroll);
        TestSupport.idleUntil(() -> "帖子104".equals(title(rv.getChildAt(0))));
        assertEquals(11, rv.getAdapter().getItemCount());

        for (int n = 20; n <= 100; n += 10) {
            int rows = n;
            scrollToBottom(a, R.id.nsv_home_scroll);
            TestSupport.idleUntil(() -> rv.getChildCount() == rows + 1);
        }
        assertEquals(View.VISIBLE, footer(rv, R.id.ll_loading).getVisibility());
        scrollToBottom(a, R.id.nsv_home_scroll);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(101, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, footer(rv, R.id.ll_end).getVisibility());
        assertEquals(View.GONE, footer(rv, R.id.ll_loading).getVisibility());

        pullToRefresh(a, R.id.nsv_home_scroll);
        TestSupport.idleUntil(() -> rv.getChildCount() == 11);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 10; i++) titles.add(title(rv.getChildAt(i)));
        assertEquals(10, titles.size());
    }

    @Test
    public void failedPageToastsAndShowsErrorFooter() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        MainActivity a = start(list);
        closeApi();
        try {
            scrollToBottom(a, R.id.nsv_home_scroll);
            TestSupport.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, footer(list[0], R.id.ll_exce).getVisibility());
            assertEquals(11, list[0].getAdapter().getItemCount());
        } finally {
            TestSupport.backend();
        }
    }

    @Test
    public void entriesMenuCardAndBack() throws Exception {
        MainActivity a = start(new RecyclerView[1]);
        int[] entries = {R.id.ll_home_xiao, R.id.ll_home_wang, R.id.ll_home_skill, R.id.ll_home_pos};
        Class<?>[] screens = {LoanActivity.class, CreditIquiryActivity.class, SkillActivity.class, PosActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), TestSupport.nextStarted().getComponent().getClassName());
        }
        shadowOf(a).clickMenuItem(R.id.iv_menu_home_me);
        assertEquals(MeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        a.getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().putString("mobile", "13800000001").commit();
        a.findViewById(R.id.iv_home_card).performClick();
        assertEquals(CardActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // Back once hints; again after more than 3 s only hints again; twice within 3 s closes every tracked screen.
        SkillActivity other = Robolectric.buildActivity(SkillActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100);
        a.dispatchKeyEvent(back);
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());

        MainActivity b = start(new RecyclerView[1]);
        b.getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().clear().commit();
        b.findViewById(R.id.iv_home_card).performClick();
        Intent login = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
        assertTrue(b.isFinishing());
    }
}
