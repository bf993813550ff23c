/*
 * Runs the my-orders screen under Robolectric against the test backend. It first opens the screen
 * for a user with no reports, so the "wh" fragment shows its no-data text, and then again after
 * two credit reports are filed for that user. It checks that the list holds both rows with the
 * second-filed report on top, and that tapping a row starts CreditIquiryDetailActivity carrying
 * that row's entry. It also checks that the two tab buttons hide and show the "wh" and "pos"
 * fragments in place, without ever adding a third fragment.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeOrderActivityTest {

    @Test
    public void listsReportsRowOpensItAndTabsSwitchWithoutReadding() throws Exception {
        String uid = TestSupport.newUser()[0];
        // The screen takes the logged-in user from key "id" in the "jieBa" preferences. commit()
        // writes synchronously, so the activity built next already sees the id.
        RuntimeEnvironment.getApplication().getSharedPreferences("jieBa", Context.MODE_PRIVATE).edit().putString("id", uid).commit();
        View none = Robolectric.buildActivity(MeOrderActivity.class).setup().get().getSupportFragmentManager().findFragmentByTag("wh").getView();
        // idleUntil runs the main looper until the condition holds, because the empty response
        // arrives only after setup returns.
        TestSupport.idleUntil(() -> none.findViewById(R.id.tv_order_wh_no_data).getVisibility() == View.VISIBLE);

        CreditIquiryDetailActivityTest.report(uid, "张三", "110101199003074512", "13900001111");
        CreditIquiryDetailActivityTest.report(uid, "李四", "440106199205186623", "13600003333");
        // A second activity is built so that its list loads after both reports exist; the first
        // one loaded before they did.
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment wh = fm.findFragmentByTag("wh");
        RecyclerView list = wh.getView().findViewById(R.id.rv_order_wh);
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        // Row 0 holds the report filed second, so the later report is listed first; its label is
        // the name followed by "的征信报告".
        assertEquals("李四的征信报告", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_wh_name)).getText().toString());
        assertEquals(View.GONE, wh.getView().findViewById(R.id.tv_order_wh_no_data).getVisibility());

        // Row 1 is the first-filed report, so the started intent must carry that report's name.
        list.getChildAt(1).findViewById(R.id.item_order_wh_layout).performClick();
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = TestSupport.nextStarted();
        assertEquals(CreditIquiryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", ((CreditIquiryEntity.list) next.getSerializableExtra("CreditIquiry")).getPerson_info().getName());

        // Fragment show and hide happen in a transaction, so the looper is idled before the
        // fragments are inspected.
        a.findViewById(R.id.bt_order_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pos = fm.findFragmentByTag("pos");
        // The button of the tab now shown stops being clickable.
        assertTrue(wh.isHidden() && !pos.isHidden() && !a.findViewById(R.id.bt_order_pos).isClickable());
        a.findViewById(R.id.bt_order_wh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!wh.isHidden() && pos.isHidden());
        a.findViewById(R.id.bt_order_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back to "pos" must reuse the fragment created by the first switch, and the
        // manager must still hold exactly two fragments.
        assertSame(pos, fm.findFragmentByTag("pos"));
        assertTrue(wh.isHidden() && !pos.isHidden());
        assertEquals(2, fm.getFragments().size());
    }
}
