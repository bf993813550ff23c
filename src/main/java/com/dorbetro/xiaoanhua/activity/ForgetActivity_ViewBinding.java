/*
 * Binds the password reset screen's eight widgets, from the toolbar to the password visibility
 * icon, into a ForgetActivity's fields by layout id, and clears them again in unbind. The
 * constructor must run before the activity reads any of those fields. unbind may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing under
    // source or has another view class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.et_forget_call, "field 'call'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'password'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.et_forget_yzm, "field 'yzm'", EditText.class);
    target.getYzm = Utils.findRequiredViewAsType(source, R.id.bt_forget_yzm, "field 'getYzm'", Button.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.bt_forget, "field 'forget'", Button.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'bar'", ProgressBar.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_forget_password, "field 'ivPassword'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views.
    target.toolbar = null;
    target.call = null;
    target.password = null;
    target.yzm = null;
    target.getYzm = null;
    target.forget = null;
    target.bar = null;
    target.ivPassword = null;
  }
}
