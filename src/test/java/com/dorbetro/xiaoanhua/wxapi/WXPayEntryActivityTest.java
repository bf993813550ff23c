/*
 * Checks how WXPayEntryActivity handles WeChat payment results that are passed straight to onResp.
 * entry() launches the activity and stores a user id plus name, id card and mobile under the
 * "jieBa" preferences before any result is given. With code 0 and details that match a report, a
 * success toast appears and CreditIquiryDetailActivity opens with that report as a serialized
 * extra. The test waits for this because the opening happens later, not during onResp. Code -1
 * gives a failure toast, and code 0 with a mobile that matches no report gives the no-match toast
 * and opens nothing.
 */
package com.dorbetro.xiaoanhua.wxapi;

import android.content.Context;
import android.content.Intent;

import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.activity.CreditIquiryDetailActivity;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WXPayEntryActivity as WeChat would open it, with the details CreditIquiryActivity stored. */
    private static WXPayEntryActivity entry(String uid, String mobile) {
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // commit() writes at once, so these details are already stored when the test calls onResp
        // next.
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
        WXPayEntryActivity a = entry(TestSupport.newUser()[0], "13900001111");
        a.onResp(resp(0)); // only a test delivers a paid answer
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = TestSupport.nextStarted();
        assertEquals(CreditIquiryDetailActivity.class.getName(), next.getComponent().getClassName());
        CreditIquiryEntity.list report = (CreditIquiryEntity.list) next.getSerializableExtra("CreditIquiry");
        // The report came back because name, id card and mobile all matched, and its id card is
        // the one stored by entry().
        assertEquals("110101199003074512", report.getPerson_info().getIdcard());
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedAndUnmatchedAnswersOpenNothing() throws Exception {
        WXPayEntryActivity failed = entry(TestSupport.newUser()[0], "13900001111");
        failed.onResp(resp(-1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());

        WXPayEntryActivity unmatched = entry(TestSupport.newUser()[0], "13900009999");
        unmatched.onResp(resp(0));
        // This waits for three toasts in total: the failure toast from the first part, then the
        // success toast and the no-match toast for the unmatched answer.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        // This text is the failure message that BackendStub.reportQuery returns. The test depends
        // on no report having the mobile 13900009999.
        assertEquals("没有查到与该姓名、身份证号和手机号相符的报告", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted());
    }
}
