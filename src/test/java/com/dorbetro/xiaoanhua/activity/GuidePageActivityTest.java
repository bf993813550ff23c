/*
 * Checks the three-page guide pager: the jump button is gone on pages 0 and 1 and visible only
 * while page 2 is current. Clicking it starts MainActivity and finishes the guide.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @Test
    public void jumpShowsOnlyOnTheLastOfThreePagesAndOpensMain() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide_pager);
        View jump = guide.findViewById(R.id.vp_iv_jump);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, jump.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, jump.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, jump.getVisibility());
        // Stepping back proves visibility follows every page change, not just the first arrival on
        // the last page.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, jump.getVisibility());
        pager.setCurrentItem(2);
        // Returns to the last page so the button is visible before it is clicked.
        jump.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
