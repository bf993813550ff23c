package com.dorbetro.xiaoanhua.wxapi;

import android.content.Context;
import android.content.Intent;

import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.activity.CreditIquiryDetailActivity;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.entity.OrderWhEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Registers a fresh user (password pw1234) with the stand-in; returns {id, mobile}. */
    public static String[] newUser() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("username", String.format("137%08d", System.nanoTime() % 100000000L));
        user.put("password", "pw1234");
        String body = RetrofitHelper.getApi().register(user).execute().body().string();
        return new String[]{new JSONObject(body).getJSONObject("list").getString("id"), (String) user.get("username")};
    }

    /** WXPayEntryActivity as WeChat would open it, with the details CreditIquiryActivity stored. */
    private static WXPayEntryActivity entry(String uid, String mobile) {
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        a.getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().putString("id", uid)
                .putString("wxUsername", "张三").putString("wxIdCard", "110101199003074512").putString("wxMobile", mobile).commit();
        return a;
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void paidAnswerQueriesReportKeepsItAsOrderAndOpensIt() throws Exception {
        TestSupport.backend();
        String uid = newUser()[0];
        WXPayEntryActivity a = entry(uid, "13900001111");
        a.onResp(resp(0)); // only a test delivers a paid answer
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = TestSupport.nextStarted();
        assertEquals(CreditIquiryDetailActivity.class.getName(), next.getComponent().getClassName());
        CreditIquiryEntity.list report = (CreditIquiryEntity.list) next.getSerializableExtra("CreditIquiry");
        assertEquals("110101199003074512", report.getPerson_info().getIdcard());
        assertTrue(a.isFinishing());

        Map<String, Object> q = new HashMap<>();
        q.put("uid", uid);
        OrderWhEntity mine = RetrofitHelper.getApi().OrderWh(q).execute().body();
        assertEquals(1, mine.getList().size());
        assertEquals("张三的征信报告", mine.getList().get(0).getName());
    }

    @Test
    public void failedAndUnmatchedAnswersOpenNothing() throws Exception {
        TestSupport.backend();
        WXPayEntryActivity failed = entry(newUser()[0], "13900001111");
        failed.onResp(resp(-1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());

        WXPayEntryActivity unmatched = entry(newUser()[0], "13900009999");
        unmatched.onResp(resp(0));
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("没有查到与该姓名、身份证号和手机号相符的报告", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted());
    }
}
