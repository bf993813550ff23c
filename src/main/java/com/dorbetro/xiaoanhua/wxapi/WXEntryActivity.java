/*
 * Activity the WeChat SDK opens to deliver request and response callbacks. onCreate registers the
 * app id and hands the launching intent to the SDK, which calls onReq or onResp on this activity.
 * Responses show a toast chosen by the error code and always close the screen.
 */
package com.dorbetro.xiaoanhua.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //create wxapi
        String APP_ID = "YOUR_WX_APP_ID";
        // The false argument turns off the SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent so that getIntent returns it; the new intent is not passed to
        // the SDK here.
        setIntent(intent);
    }

    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        // Only the get-message and show-message commands close the activity; other request types
        // leave it open.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:

                finish();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:

                finish();
                break;

        }
    }

    //发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(WXEntryActivity.this, "认证失败", Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(WXEntryActivity.this, "取消操作", Toast.LENGTH_LONG).show();
                break;


            case BaseResp.ErrCode.ERR_OK:

                // The success toast appears only for a send-message response, so a successful
                // response of any other type closes without a message.
                if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
                    Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                Toast.makeText(WXEntryActivity.this, "出现异常", Toast.LENGTH_LONG).show();
                break;

        }
        finish();
    }
}
