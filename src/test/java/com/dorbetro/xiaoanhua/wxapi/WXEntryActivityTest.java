/*
 * Checks that WXEntryActivity, the screen WeChat opens to report the result of a shared message,
 * shows a toast for each result code and then closes. answer() builds a SendMessageToWX.Resp with
 * the given code and writes it into a Bundle. It sends that bundle through the SDK's MMessageActV2
 * channel addressed to this app's package, takes the Intent that send started, and launches the
 * activity with it. The single test runs four result codes through that path in turn.
 */
package com.dorbetro.xiaoanhua.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat's answer to a sent message, delivered the way WeChat does: through the SDK's channel to .wxapi.WXEntryActivity. */
    private WXEntryActivity answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts an activity rather than calling the app directly, so the test
        // takes the Intent it queued; taking it also removes it, which keeps later loop passes
        // from seeing an earlier Intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails early if the SDK routed the answer to any class other than WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the activity handles the WeChat Intent during
        // its lifecycle just as it would when opened by WeChat.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void eachAnswerToastsAndCloses() {
        Object[][] cases = {{BaseResp.ErrCode.ERR_AUTH_DENIED, "认证失败"}, {BaseResp.ErrCode.ERR_USER_CANCEL, "取消操作"},
                {BaseResp.ErrCode.ERR_OK, "分享成功"}, {BaseResp.ErrCode.ERR_SENT_FAILED, "出现异常"}};
        for (Object[] c : cases) {
            WXEntryActivity screen = answer((Integer) c[0]);
            // Only the most recent toast is read, so each pass checks the toast shown for its own
            // code.
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(c[1].toString(), screen.isFinishing());
        }
    }
}
