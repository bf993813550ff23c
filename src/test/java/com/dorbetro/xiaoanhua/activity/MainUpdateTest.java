/*
 * Checks MainActivity's update prompt. When the installed versionCode is below the latest release
 * the backend reports, a dialog shows the changelog. Its close button dismisses it without
 * downloading. Its update button dismisses it, shows a toast and queues one DownloadManager
 * request for the APK into the app's external apk folder. When versionCode equals the release, no
 * dialog appears.
 */
package com.dorbetro.xiaoanhua.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in's latest release is version 2; the manifest's versionCode is 1. */
@RunWith(RobolectricTestRunner.class)
public class MainUpdateTest {
    /**
     * Used to reach the DownloadManager shadow and the package info whose versionCode is compared.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Dialog updateDialog() {
        // The wait ends only when a dialog other than this one appears, so the second call in a
        // test ignores the first dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void newerReleaseShowsChangelogCloseAndUpdateQueuesTheApk() {
        String url = TestSupport.backend();
        Dialog first = updateDialog();
        assertEquals("1. 新增提额技巧栏目\n2. 修复已知问题", ((TextView) first.findViewById(R.id.te_view_update_content)).getText().toString());
        first.findViewById(R.id.iv_view_update_cancel).performClick();
        assertFalse(first.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Closing must not queue any download.
        assertEquals(0, downloads.getRequestCount());

        Dialog second = updateDialog();
        second.findViewById(R.id.bt_view_update).performClick();
        assertFalse(second.isShowing());
        assertEquals("正在更新中，请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // The APK URL starts with the base URL returned by TestSupport.backend().
        assertEquals(url + "/static/xiaoanhua-1.1.0.apk", request.getUri().toString());
        assertEquals("小安花", request.getTitle().toString());
        assertEquals(new File(app.getExternalFilesDir("apk"), "小安花.apk").getPath(), request.getDestination().getPath());
    }

    @Test
    public void equalVersionShowsNoDialog() {
        TestSupport.backend();
        // Sets the installed versionCode equal to the latest release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The release check goes out with the feed: wait for the feed, then a second longer.
        TestSupport.idleUntil(() -> TestSupport.screenText(main).contains("阅读"));
        long end = System.currentTimeMillis() + 1000;
        // Idles the looper against the wall clock, giving a late reply a full second to show a
        // dialog before the check.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
