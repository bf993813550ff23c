/*
 * Assigns MeOrderActivity's toolbar and its two buttons from the layout and releases them in
 * unbind().
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds MeOrderActivity's view fields; unbind() clears them.
 */
public class MeOrderActivity_ViewBinding implements Unbinder {
  private MeOrderActivity target;

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    // Searches the whole window from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // wh and pos are both Buttons found by bt_order_wh and bt_order_pos. A missing id throws
    // IllegalStateException with the field name.
    target.wh = Utils.findRequiredViewAsType(source, R.id.bt_order_wh, "field 'wh'", Button.class);
    target.pos = Utils.findRequiredViewAsType(source, R.id.bt_order_pos, "field 'pos'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderActivity target = this.target;
    // Calling this a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wh = null;
    target.pos = null;
  }
}
