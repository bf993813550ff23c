/*
 * ButterKnife binding for OrderPosFragment. The constructor finds recycler, noData and bar under
 * the source view and assigns them to the fragment's package-private fields, and unbind nulls them
 * again. The fragment receives this object from ButterKnife.bind in onCreateView and keeps it as
 * its Unbinder.
 */
package com.dorbetro.xiaoanhua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds OrderPosFragment's view fields under its root view; unbind() clears them.
 */
public class OrderPosFragment_ViewBinding implements Unbinder {
  private OrderPosFragment target;

  @UiThread
  public OrderPosFragment_ViewBinding(OrderPosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_order_pos, "field 'recycler'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_order_pos_no_data, "field 'noData'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPosFragment target = this.target;
    // target doubles as a one-shot flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.noData = null;
    target.bar = null;
  }
}
