package com.dorbetro.xiaoanhua.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreditIquiryDetailActivityTest {

    /** The paid query WXPayEntryActivity makes (the stand-in keeps it as uid's order), parsed by the app's service. */
    static CreditIquiryEntity.list report(String uid, String name, String idCard, String mobile) throws Exception {
        Map<String, Object> q = new HashMap<>();
        q.put("uid", uid);
        q.put("name", name);
        q.put("idcard", idCard);
        q.put("mobile", mobile);
        // execute runs synchronously on the test thread, so backend() must have set the base URL
        // first.
        return RetrofitHelper.getApi().getData(q).execute().body().getList();
    }

    private static CreditIquiryDetailActivity show(CreditIquiryEntity.list report) {
        // open is called from a plain activity, and the intent it starts is taken back with
        // nextStarted to build the detail screen.
        CreditIquiryDetailActivity.open(Robolectric.buildActivity(Activity.class).setup().get(), report);
        return Robolectric.buildActivity(CreditIquiryDetailActivity.class, TestSupport.nextStarted()).setup().get();
    }

    /** Texts under tv_credit_iquiry_detail_NAME (rv_credit_iquiry_detailN for a digit) views. */
    private static String texts(Activity a, String names) {
        StringBuilder out = new StringBuilder();
        for (String n : names.split(" ")) {
            // For example "hmd1" maps to tv_credit_iquiry_detail_hmd1, and "3" maps to
            // rv_credit_iquiry_detail3.
            String id = n.matches("\\d") ? "rv_credit_iquiry_detail" + n : "tv_credit_iquiry_detail_" + n;
            // An unknown name gives id 0, findViewById then returns null, and collect adds
            // nothing.
            collect(a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())), out);
        }
        // Each text is followed by one space, which is trimmed at the end, so an empty TextView
        // shows up only as an extra space in the middle.
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        // The walk is depth first, so list rows read in order with each row's texts in layout
        // order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void showsPersonCountsSectionsAndListsAndReturnCloses() throws Exception {
        TestSupport.backend();
        CreditIquiryDetailActivity a = show(report("", "张三", "110101199003074512", "13900001111"));
        assertEquals("征信报告", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        assertEquals("张三 男 29 110101199003074512 北京市东城区 中国移动 6 72", texts(a, "name sex age id address operator allApp value"));
        // The pattern needs one date starting with four digits and 年, shown identically in all
        // three views.
        assertTrue(texts(a, "time hmd2 hui3").matches("(\\d{4}年\\S+) \\1 \\1"));
        assertEquals("否 否 1 58 4 2 3 CASH_LOAN", texts(a, "hmd1 hmd3 hmd5 hmd6 hmd7 hmd8 hmd9 hmd10"));
        assertEquals("是 否 3000 31-60天 1750 1250", texts(a, "hui2 hui4 hui5 hui6 hui7 hui8"));
        assertTrue(texts(a, "1"), texts(a, "1").startsWith("信息 110101198801011234 "));
        assertTrue(texts(a, "2"), texts(a, "2").startsWith("信息 张叁 "));
        assertEquals("机构类型 现金贷 2019-01-20 机构类型 银行 2018-12-01", texts(a, "3"));
        assertEquals("现金贷 1 2 4 6 银行 0 0 1 1", texts(a, "4"));
        assertEquals("13700002222 河北 中国联通 2018-09-12", texts(a, "5"));
        assertTrue(texts(a, "6"), texts(a, "6").contains("张三丰"));
        // List 7 must show exactly the same entries as list 3.
        assertEquals(texts(a, "3"), texts(a, "7"));

        a.findViewById(R.id.bt_credit_iquiry_detail_return).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingValuesShowZeroOrNoneAndMCodesGiveDayRanges() throws Exception {
        TestSupport.backend();
        CreditIquiryDetailActivity a = show(report("", "李四", "440106199205186623", "13600003333"));
        // Missing counts show as 0, missing flags as 否, and a missing type as 无.
        assertEquals("否 否 0 40 0 0 0 无", texts(a, "hmd1 hmd3 hmd5 hmd6 hmd7 hmd8 hmd9 hmd10"));
        assertEquals("否 否 0 无 0 0", texts(a, "hui2 hui4 hui5 hui6 hui7 hui8"));
        // With no records, every list shows no text.
        assertEquals("", texts(a, "1 2 3 4 5 6 7"));

        // The section objects are empty, so only gray_record varies, and single-quoted JSON is
        // accepted by Gson.
        String base = "{'person_info':{},'register_info':{},'black_info_detail':{},'suspicious_mobile':{},'queried_detail':{},"
                + "'suspicious_idcard':{},'gray_info_detail':{'gray_record':";
        // 'M6+' gives "大于180天", a null capital and an empty paid_amount give 0, and 88 stays 88. A
        // null status gives "无".
        String[][] cases = {{"{'overdue_status':'M6+','capital':null,'paid_amount':'','overdue_amount':'88'}", "大于180天 0 0 88"},
                {"{'overdue_status':null,'capital':'7'}", "无 7 0 0"}};
        for (String[] c : cases) {
            assertEquals(c[1], texts(show(new Gson().fromJson(base + c[0] + "}}", CreditIquiryEntity.list.class)), "hui6 hui5 hui7 hui8"));
        }
    }
}
