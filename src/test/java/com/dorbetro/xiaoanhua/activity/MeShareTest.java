/*
 * Taps the share entry on the me screen and picks one of the two items in the dialog that opens.
 * WeChat itself is absent, so the test decodes the request that the WeChat SDK puts into the
 * intent it starts. The share helper asserts what every share has in common (menu labels, target
 * screen, page URL, title), and the test checks that the chosen position decides the scene.
 */
package com.dorbetro.xiaoanhua.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;

import com.dorbetro.xiaoanhua.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Share. WeChat is absent; what shows is the request the WeChat SDK hands to WeChat's entry screen. */
@RunWith(RobolectricTestRunner.class)
public class MeShareTest {
    /**
     * The application is used to read which activity was started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SendMessageToWX.Req share(MeActivity me, int item) {
        me.findViewById(R.id.fl_me_share).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // Positions 0 and 1 are what the test maps to the friend and timeline scenes, so their
        // labels are pinned in that order.
        assertEquals("微信好友|朋友圈", items.getItem(0) + "|" + items.getItem(1));
        // Choosing an item must also dismiss the menu.
        menu.getListView().performItemClick(null, item, item);
        assertFalse(menu.isShowing());
        // getNextStartedActivity removes the intent from the queue, so the second share call sees
        // only its own intent.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm/com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().flattenToString());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle rebuilds the SDK request from the intent extras, which gives access to the
        // message and scene fields.
        req.fromBundle(sent.getExtras());
        assertEquals("https://fir.im/APP_ID_PLACEHOLDER?release_id=RELEASE_ID_PLACEHOLDER",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("小安花", req.message.title);
        return req;
    }

    @Test
    public void shareSendsTheDownloadPageToFriendOrTimeline() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // Position 0 sends to a chat session and position 1 to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share(me, 0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share(me, 1).scene);
    }
}
