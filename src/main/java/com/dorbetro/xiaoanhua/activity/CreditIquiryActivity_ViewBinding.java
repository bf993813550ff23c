/*
 * Binds CreditIquiryActivity's view fields to views in its layout and clears them again. The
 * two-argument constructor finds each view by id with findRequiredViewAsType, which throws if a
 * view is missing or has a different type. unbind nulls every field it set and may run only once
 * per binding.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class CreditIquiryActivity_ViewBinding implements Unbinder {
  private CreditIquiryActivity target;

  @UiThread
  public CreditIquiryActivity_ViewBinding(CreditIquiryActivity target) {
    // Uses the window's decor view as the search root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditIquiryActivity_ViewBinding(CreditIquiryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.bt_credit_iquiry_query, "field 'query'", Button.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_credit_iquiry_mobile, "field 'mobile'", EditText.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.et_credit_iquiry_id, "field 'id'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_credit_iquiry_name, "field 'name'", EditText.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditIquiryActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.query = null;
    target.mobile = null;
    target.id = null;
    target.name = null;
    target.bar = null;
  }
}
