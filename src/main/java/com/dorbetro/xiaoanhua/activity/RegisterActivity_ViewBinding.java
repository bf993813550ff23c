/*
 * Connects RegisterActivity's ten views (toolbar, progress bar, phone, password and code inputs,
 * buttons, images and agreement text) to its fields, and clears them on unbind().
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds RegisterActivity's view fields; unbind() clears them.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The progress bar is found by the id loading, as in the login binding.
    target.bar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'bar'", ProgressBar.class);
    // The field named call holds the phone-number EditText found by et_register_call.
    target.call = Utils.findRequiredViewAsType(source, R.id.et_register_call, "field 'call'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'password'", EditText.class);
    // yzm is the EditText found by et_register_yzm, and getYzm further down is the Button found by
    // bt_register_yzm.
    target.yzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'yzm'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'register'", Button.class);
    // box and ivPassword are ImageViews. A mismatch in view type throws IllegalStateException,
    // just as a missing id does.
    target.box = Utils.findRequiredViewAsType(source, R.id.iv_register_box, "field 'box'", ImageView.class);
    target.getYzm = Utils.findRequiredViewAsType(source, R.id.bt_register_yzm, "field 'getYzm'", Button.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_register_password, "field 'ivPassword'", ImageView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target was cleared by the first call, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bar = null;
    target.call = null;
    target.password = null;
    target.yzm = null;
    target.register = null;
    target.box = null;
    target.getYzm = null;
    target.ivPassword = null;
    target.agreement = null;
  }
}
