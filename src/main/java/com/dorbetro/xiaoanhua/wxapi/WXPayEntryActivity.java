/*
 * Activity the WeChat SDK opens with a payment result. onCreate and onNewIntent pass the intent to
 * the SDK, which calls onResp. A successful payment triggers query, which sends the user details
 * saved in the jieBa preferences to /api/report/getData. When the server answers with code "0",
 * query opens CreditIquiryDetailActivity with the returned list. query only enqueues the request,
 * so the finish in onResp runs before any reply arrives.
 */
package com.dorbetro.xiaoanhua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.dorbetro.xiaoanhua.activity.CreditIquiryDetailActivity;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // query reads id, wxMobile, wxIdCard and wxUsername from this file, so those values must
        // be saved there before the payment starts.
        sp = getSharedPreferences("jieBa", MODE_PRIVATE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.i("TAG", "---------");
            Log.i("TAG", "---------" + resp.toString());
            Log.i("TAG", "---------" + resp.errStr);
            Log.i("TAG", "---------" + resp.errCode);
            // Codes other than 0 and -1, such as -2 for a user cancel, show no toast but still
            // close the activity.
            if (resp.errCode == 0) {
                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                query();
            } else if (resp.errCode == -1) {
                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    public void query() {
        // A missing key becomes an empty string, which is still sent as a query parameter.
        String id = sp.getString("id", "");
        String mobile = sp.getString("wxMobile", "");
        String idCard = sp.getString("wxIdCard", "");
        String username = sp.getString("wxUsername", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", id);
        map.put("mobile", mobile);
        map.put("idcard", idCard);
        map.put("name", username);

        Call<CreditIquiryEntity> call = RetrofitHelper.getApi().getData(map);
        call.enqueue(new Callback<CreditIquiryEntity>() {
            @Override
            public void onResponse(@NonNull Call<CreditIquiryEntity> call, @NonNull Response<CreditIquiryEntity> response) {
                CreditIquiryEntity body = response.body();
                if (body != null) {
                    String code = body.getCode();
                    // The code is compared as a string, and "0".equals gives false for a null
                    // code.
                    if ("0".equals(code)) {
                        CreditIquiryDetailActivity.open(WXPayEntryActivity.this, body.getList());
                        WXPayEntryActivity.this.finish();
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // "null"; the application context lets the toast show after this activity
                        // has finished.
                        Toast.makeText(BaseApplication.getContext(), "" + body.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CreditIquiryEntity> call, @NonNull Throwable t) {

            }
        });
    }

}
