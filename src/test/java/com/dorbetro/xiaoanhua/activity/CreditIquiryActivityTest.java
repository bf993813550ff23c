package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CreditIquiryActivityTest {

    private static void fill(CreditIquiryActivity a, String name, String id, String mobile) {
        ((EditText) a.findViewById(R.id.et_credit_iquiry_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_credit_iquiry_id)).setText(id);
        ((EditText) a.findViewById(R.id.et_credit_iquiry_mobile)).setText(mobile);
        // Every call fills all three fields and then presses query, so each validation case runs
        // from a full form.
        a.findViewById(R.id.bt_credit_iquiry_query).performClick();
    }

    @Test
    public void storesDetailsAndSendsPayReqBuiltFromTheOrder() throws Exception {
        TestSupport.backend();
        CreditIquiryActivity activity = Robolectric.buildActivity(CreditIquiryActivity.class).setup().get();
        // Records what the activity hands the real WeChat SDK (WeChat is absent: nothing is sent).
        List<Object> sent = new ArrayList<>();
        // The private api field is swapped for a dynamic proxy that records each sendReq argument
        // and forwards every call to the real object.
        Field field = CreditIquiryActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI real = (IWXAPI) field.get(activity);
        field.set(activity, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add(args[0]);
            // Forwarding keeps the SDK's own behaviour and return values, so only recording is
            // added.
            return m.invoke(real, args);
        }));

        // The name has spaces around it, and the stored value "张三" shows the activity trims it.
        fill(activity, " 张三 ", "110101199003074512", "13900001111");
        SharedPreferences sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
        assertEquals("张三 110101199003074512 13900001111", sp.getString("wxUsername", "") + " " + sp.getString("wxIdCard", "")
                + " " + sp.getString("wxMobile", ""));
        // The PayReq is sent only after the order request answers, so the test idles until one is
        // recorded.
        TestSupport.idleUntil(() -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("YOUR_WX_APP_ID", req.appId);
        assertEquals("1900000109", req.partnerId);
        // No activity is started, so payment goes only through the WeChat request.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void emptyFieldsToastAndStoreNothing() {
        CreditIquiryActivity activity = Robolectric.buildActivity(CreditIquiryActivity.class).setup().get();
        // A name of only a space is rejected here as empty.
        fill(activity, " ", "1", "1");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(activity, "王五", "", "1");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        fill(activity, "王五", "1", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Failed validation must leave no saved details behind.
        assertFalse(activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE).contains("wxUsername"));
    }
}
