/*
 * Binds the OrderPosDetailsActivity view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each field is looked up by its id and cast, failing with an exception that names
 * the field when the view is missing or of another type. unbind nulls the fields and may be called
 * only once.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class OrderPosDetailsActivity_ViewBinding implements Unbinder {
  private OrderPosDetailsActivity target;

  @UiThread
  public OrderPosDetailsActivity_ViewBinding(OrderPosDetailsActivity target) {
    // Falls back to the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPosDetailsActivity_ViewBinding(OrderPosDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_detail_name, "field 'name'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_detail_id, "field 'id'", TextView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_detail_meName, "field 'meName'", TextView.class);
    target.meCall = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_detail_meCall, "field 'meCall'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_detail_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPosDetailsActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.pb = null;
    target.name = null;
    target.id = null;
    target.meName = null;
    target.meCall = null;
    target.address = null;
  }
}
