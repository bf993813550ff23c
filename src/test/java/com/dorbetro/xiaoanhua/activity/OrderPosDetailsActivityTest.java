/*
 * Opens the POS order detail screen with an id the backend holds no order for, and checks that it
 * shows the "订单不存在" toast, hides its loading bar and leaves the applicant name empty.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Intent;
import android.view.View;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderPosDetailsActivityTest {

    @Test
    public void unknownIdShowsTheStandInsMessage() {
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPosDetailsActivity.class).putExtra("id", "999999");
        OrderPosDetailsActivity details = Robolectric.buildActivity(OrderPosDetailsActivity.class, intent).setup().get();
        // The toast only appears once the response arrives, so the looper is idled until one
        // exists.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.pb_loading).getVisibility());
        // The screen fills no field from a failed response.
        assertEquals("", details.<android.widget.TextView>findViewById(R.id.tv_order_pos_detail_name).getText().toString());
    }
}
