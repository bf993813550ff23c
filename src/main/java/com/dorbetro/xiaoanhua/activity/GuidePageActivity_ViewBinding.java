/*
 * Binds the intro pager, the skip control and the moving marker into a GuidePageActivity's fields
 * by layout id, and clears them again in unbind, which may run only once.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // The decor view root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide_pager, "field 'viewPager'", ViewPager.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.vp_iv_jump, "field 'jump'", ImageView.class);
    target.green = Utils.findRequiredViewAsType(source, R.id.vp_iv_green, "field 'green'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.jump = null;
    target.green = null;
  }
}
