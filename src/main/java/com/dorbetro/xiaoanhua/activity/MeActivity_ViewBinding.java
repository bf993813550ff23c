/*
 * Connects MeActivity's seven view fields to views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(MeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type. A layout lacking any of these ids therefore cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'name'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.fl_me_order, "field 'order'", FrameLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.fl_me_edit, "field 'edit'", FrameLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.fl_me_share, "field 'share'", FrameLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.fl_me_password, "field 'password'", FrameLayout.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.fl_me_end, "field 'end'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so this binding cannot null
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.order = null;
    target.edit = null;
    target.share = null;
    target.password = null;
    target.end = null;
  }
}
