/*
 * Shares a web page link to a WeChat chat or to the timeline through the WeChat open SDK, using
 * the app's label as the card title.
 */
package com.dorbetro.xiaoanhua.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * 分享网页到微信，flag为1分享给好友，否则分享到朋友圈
     */
    public static void WxShare(Context context, int flag, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        // The app id is registered again on every share, before the request is sent.
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The label comes from the manifest, so the title and the "下载"+label description follow
        // the installed app's name.
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        msg.title = name;
        msg.description = "下载" + name;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp keeps transaction ids distinct between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only flag 1 selects a chat, and any other value, 0 included, goes to the timeline.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
