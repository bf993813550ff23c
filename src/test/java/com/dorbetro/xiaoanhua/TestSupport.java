package com.dorbetro.xiaoanhua;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it, and waits for answers to reach screens. */
public final class TestSupport {
    private static String url;

    public static synchronized String backend() {
        if (url == null) {
            try {
                url = BackendStub.start();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("xiaoanhua.api", url);
        System.setProperty("xiaoanhua.api2", url);
        return url;
    }

    /** Sends method pathAndQuery to the stand-in over HTTP (not through a screen); returns the answer's body. */
    public static byte[] http(String method, String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The stand-in's JSON answer to method pathAndQuery. */
    public static JsonObject api(String method, String pathAndQuery) throws IOException {
        return new JsonParser().parse(new String(http(method, pathAndQuery), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A mobile no test has used. */
    public static String fresh() {
        return String.format("139%08d", System.nanoTime() % 100000000L);
    }

    /** Registers a fresh user (password pw1234) with the stand-in, with a code sent to it; returns {id, mobile}. */
    public static String[] newUser() throws IOException {
        String mobile = fresh();
        api("POST", "/api/common/sendCode?mobile=" + mobile + "&code=1234");
        return new String[]{api("POST", "/api/user/rest?username=" + mobile + "&password=pw1234&code=1234")
                .getAsJsonObject("list").get("id").getAsString(), mobile};
    }

    /** Idles the main looper in a bounded loop until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Ends a presenter's code countdown (its static time and the thread that counts it down), so
     * that the thread posts nothing into later tests: at 0 the thread ends and the main looper
     * sets time back to 60.
     */
    public static void endCountdown(Class<?> presenter) throws Exception {
        java.lang.reflect.Field time = presenter.getDeclaredField("time");
        time.setAccessible(true);
        time.setInt(null, 0);
        idleUntil(() -> {
            try {
                return time.getInt(null) == 60;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Every shown text of the window, one per line; a view laid out at no width shows none. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getWidth() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private TestSupport() {
    }
}
