/*
 * Exercises MainActivity's home feed and navigation against the backend. Helpers save a session
 * directly, break the API, scroll the page to its end and simulate a pull on the
 * SwipeRefreshLayout. The feed test checks the banner, each row's layout for its article, paging
 * by ten up to a hundred rows, and refreshes. The other test checks the retry of a failed page,
 * the entry and menu targets, double-back exit, and the card entry without a session.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.stream.IntStream;

import static com.dorbetro.xiaoanhua.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A fresh user, logged in as LoginActivity leaves it; returns the user's id. */
    static String login() throws Exception {
        String[] user = TestSupport.newUser();
        // Writes the mobile and id keys that LoginActivityTest shows a login saves, skipping the
        // login screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit()
                .putString("mobile", user[1]).putString("id", user[0]).commit();
        return user[0];
    }

    /** Points the app's API at a port nothing listens on; TestSupport.backend() points it back. */
    static void closeApi() throws Exception {
        // Port 0 asks the OS for a free port; the socket closes when the try ends, so nothing
        // listens there when the app calls.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("xiaoanhua.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    private static RecyclerView start() {
        TestSupport.backend();
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_home_recycler);
        // The feed shows ten article rows plus one footer row, so 11 children means the first page
        // is bound.
        TestSupport.idleUntil(() -> list.getChildCount() == 11);
        return list;
    }

    private static String next() {
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    static void scrollToBottom(Activity a, int scrollId) {
        ViewGroup scroll = a.findViewById(scrollId);
        // Going to the top first makes the second scroll a real change, so scroll listeners fire
        // even if the view was already at the bottom.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    /** A finger drags the list down from its top and lets go. */
    static void pullToRefresh(Activity a, int scrollId) throws Exception {
        a.findViewById(scrollId).scrollTo(0, 0);
        SwipeRefreshLayout layout = a.findViewById(R.id.swiperefreshlayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // All events share one timestamp; the finger moves down in 30 px steps from y 110 to 790,
        // then lifts at 800.
        for (int y = 110; y < 800; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric never calls View.onAnimationEnd, where the spinner hands on the refresh.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The protected onAnimationEnd is invoked by reflection on the layout's child at index 1,
        // after a second of idling has let the animation run.
        end.invoke(layout.getChildAt(1));
    }

    static String title(View row) {
        // A row has exactly one of three title views depending on its layout; the first one found
        // gives the title, or null if none is present.
        for (int id : new int[]{R.id.item_main_name, R.id.item_main_img_name, R.id.item_main_manyimg_name}) {
            TextView name = row.findViewById(id);
            if (name != null) return name.getText().toString();
        }
        return null;
    }

    static long distinctTitles(RecyclerView list) {
        // Leaves out the last child, the footer, and counts distinct titles among the rest.
        return IntStream.range(0, list.getChildCount() - 1).mapToObj(i -> title(list.getChildAt(i))).distinct().count();
    }

    static View footer(RecyclerView list, int panel) {
        return list.getChildAt(list.getChildCount() - 1).findViewById(panel);
    }

    @Test
    public void feedShowsBannerPagesToHundredAndRefreshes() throws Exception {
        RecyclerView rv = start();
        MainActivity a = (MainActivity) rv.getContext();
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.br_home_banner)).getChildAt(0);
        assertEquals(api("GET", "/api/Carousel/getData").getAsJsonArray("list").size(), pager.getAdapter().getCount());
        TestSupport.idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);

        JsonArray page = api("GET", "/api/article/rest?pageNum=1&pageSize=10").getAsJsonArray("list");
        // Indexed by the article's num field: 0 and 2 use the plain title view, 1 the image one,
        // and 3 the multi-image one.
        int[] layouts = {R.id.item_main_name, R.id.item_main_img_name, R.id.item_main_name, R.id.item_main_manyimg_name};
        for (int i = 0; i < 10; i++) {
            JsonObject article = page.get(i).getAsJsonObject();
            TextView name = rv.getChildAt(i).findViewById(layouts[article.get("num").getAsInt()]);
            assertEquals(article.get("title").getAsString(), name.getText().toString());
        }
        assertEquals(View.INVISIBLE, footer(rv, R.id.ll_loading).getVisibility());
        rv.getChildAt(2).performClick();
        Intent news = TestSupport.nextStarted();
        // Joining class name and id checks both the target screen and the third article's id extra
        // in one assertion.
        assertEquals(NewsActivity.class.getName() + page.get(2).getAsJsonObject().get("id").getAsString(),
                news.getComponent().getClassName() + news.getStringExtra("id"));

        // Enough posts for ten pages, then a pull reloads page 1 with the newest first.
        String uid = login();
        // Posts until the total reaches 105, naming each post by the running count, so the newest
        // is 帖子104 and a refresh must show it first.
        for (int n = api("GET", "/api/article/rest?pageNum=1&pageSize=1").get("total").getAsInt(); n < 105; n++) {
            api("POST", "/api/article/postComment?uid=" + uid + "&title=" + URLEncoder.encode("帖子" + n, "UTF-8") + "&content=n");
        }
        pullToRefresh(a, R.id.nsv_home_scroll);
        TestSupport.idleUntil(() -> "帖子104".equals(title(rv.getChildAt(0))));

        // Each bottom scroll loads one more page of ten: 20, 30 and so on up to 100 rows, plus the
        // footer.
        for (int n = 20; n <= 100; n += 10) {
            int rows = n;
            scrollToBottom(a, R.id.nsv_home_scroll);
            TestSupport.idleUntil(() -> rv.getChildCount() == rows + 1);
        }
        // One more bottom scroll loads nothing although 105 posts exist: the list stops at 100
        // rows and the footer shows its end panel.
        scrollToBottom(a, R.id.nsv_home_scroll);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(101, rv.getChildCount());
        assertEquals(View.VISIBLE, footer(rv, R.id.ll_end).getVisibility());

        pullToRefresh(a, R.id.nsv_home_scroll);
        TestSupport.idleUntil(() -> rv.getChildCount() == 11);
        // After the second refresh, all ten rows have different titles, so no rows from before the
        // refresh are left in the list.
        assertEquals(10, distinctTitles(rv));
    }

    @Test
    public void failedPageEntriesMenuCardAndBack() throws Exception {
        RecyclerView rv = start();
        MainActivity a = (MainActivity) rv.getContext();
        // Breaks the API only after page 1 has loaded, so just the page 2 request fails.
        closeApi();
        try {
            scrollToBottom(a, R.id.nsv_home_scroll);
            TestSupport.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, footer(rv, R.id.ll_exce).getVisibility());
        } finally {
            TestSupport.backend();
        }
        // The next bottom asks for the failed page again.
        JsonArray second = api("GET", "/api/article/rest?pageNum=2&pageSize=10").getAsJsonArray("list");
        scrollToBottom(a, R.id.nsv_home_scroll);
        // The first title of page 2 landing at row index 10 shows the retry asked for page 2
        // again, not page 3.
        TestSupport.idleUntil(() -> rv.getChildCount() == 11 + second.size());
        assertEquals(second.get(0).getAsJsonObject().get("title").getAsString(), title(rv.getChildAt(10)));

        int[] entries = {R.id.ll_home_xiao, R.id.ll_home_wang, R.id.ll_home_skill, R.id.ll_home_pos};
        Class<?>[] screens = {LoanActivity.class, CreditIquiryActivity.class, SkillActivity.class, PosActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        shadowOf(a).clickMenuItem(R.id.iv_menu_home_me);
        assertEquals(MeActivity.class.getName(), next());
        // A saved mobile alone is enough for the card entry to open CardActivity.
        a.getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().putString("mobile", "13800000001").commit();
        a.findViewById(R.id.iv_home_card).performClick();
        assertEquals(CardActivity.class.getName(), next());

        // Back once hints; again after more than 3 s only hints again; twice within 3 s closes every tracked screen.
        SkillActivity other = Robolectric.buildActivity(SkillActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After more than 3 s the next press counts as a first press again and only hints.
        Thread.sleep(3100);
        a.dispatchKeyEvent(back);
        assertFalse(a.isFinishing());
        // This press comes within 3 s of the previous one, so it closes this screen and the
        // tracked SkillActivity.
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());

        MainActivity b = (MainActivity) start().getContext();
        // With the session cleared, the card entry starts login with type 1 and finishes the home
        // screen.
        b.getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().clear().commit();
        b.findViewById(R.id.iv_home_card).performClick();
        Intent login = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
        assertTrue(b.isFinishing());
    }
}
