/*
 * Collects a name, ID card number and mobile number, then asks the server for an order and hands
 * the returned signing fields to the WeChat SDK to start payment. onCreate registers the app with
 * WeChat before any click can reach pay(). widgetClick checks the three inputs in order, and only
 * when all are filled does it store them and call pay(). The pending Retrofit call is kept in a
 * field so that onDestroy can cancel it, and the failure callback ignores that cancellation.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.PaymentEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 征信查询: keeps the person's name, id card and mobile for WXPayEntryActivity, then pays the
 * report order through WeChat.
 */
public class CreditIquiryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_credit_iquiry_query)
    Button query;
    @BindView(R.id.et_credit_iquiry_mobile)
    EditText mobile;
    @BindView(R.id.et_credit_iquiry_id)
    EditText id;
    @BindView(R.id.et_credit_iquiry_name)
    EditText name;
    @BindView(R.id.pb_loading)
    ProgressBar bar;

    // The same app id WXPayEntryActivity registers its handler with.
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private SharedPreferences sp;
    private IWXAPI api;
    /**
     * Held so that onDestroy can cancel the request. Each pay() overwrites it, so only the latest
     * request is ever cancelled.
     */
    Call<PaymentEntity> call;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CreditIquiryActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credit_iquiry);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);
        sp = getSharedPreferences("jieBa", MODE_PRIVATE);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // Registration has to happen before sendReq in pay(). It is repeated each time the screen
        // is created.
        api.registerApp(WX_APP_ID);
        toolbar.setTitle("征信查询");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void setListener() {
        query.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // The screen's shared click handler can receive other views; only the query button does
        // anything.
        if (v.getId() != R.id.bt_credit_iquiry_query) {
            return;
        }
        String n = name.getText().toString().trim();
        String idCard = id.getText().toString().trim();
        String m = mobile.getText().toString().trim();
        // The checks run name, then ID card, then mobile, and only the first empty field is
        // reported. Input made only of spaces counts as empty because of trim().
        if (TextUtils.isEmpty(n)) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号");
        } else if (TextUtils.isEmpty(m)) {
            showToast("请输入手机号");
        } else {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the three values can already be read when pay() starts.
            sp.edit().putString("wxMobile", m).putString("wxIdCard", idCard).putString("wxUsername", n).apply();
            pay();
        }
    }

    private void pay() {
        // A fresh Call is created on every press because a Retrofit Call can be executed only
        // once.
        call = RetrofitHelper.getApi().onlineOrder();
        bar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PaymentEntity>() {
            @Override
            public void onResponse(@NonNull Call<PaymentEntity> call, @NonNull Response<PaymentEntity> response) {
                bar.setVisibility(View.GONE);
                PaymentEntity body = response.body();
                if (body != null) {
                    // A payment request is built only when the code is the string "0" and the list
                    // object is present. Any other code shows the server's msg. A null body, for
                    // example on an HTTP error status, just hides the bar and shows nothing.
                    if ("0".equals(body.getCode()) && body.getList() != null) {
                        PaymentEntity.list p = body.getList();
                        PayReq req = new PayReq();
                        req.appId = p.getAppId();
                        req.partnerId = p.getPartnerId();
                        req.prepayId = p.getPrepayId();
                        req.packageValue = p.getPackageValue();
                        req.nonceStr = p.getNonceStr();
                        req.timeStamp = p.getTimeStamp();
                        req.sign = p.getSign();
                        // This hands control to the WeChat app. The payment outcome does not come
                        // back through this callback.
                        api.sendReq(req);
                    } else {
                        showToast(body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentEntity> call, @NonNull Throwable t) {
                // Cancelling in onDestroy is reported through onFailure. Skipping that case keeps
                // the code from touching the views or toasts of a closed screen.
                if (!call.isCanceled()) {
                    bar.setVisibility(View.GONE);
                    showToast("网络异常");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the screen; other menu items go on to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }
}
