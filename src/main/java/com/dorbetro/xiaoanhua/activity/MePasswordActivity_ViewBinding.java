/*
 * Connects MePasswordActivity's six view fields to views found by id under a root view, and sets
 * them back to null on unbind.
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

public class MePasswordActivity_ViewBinding implements Unbinder {
  private MePasswordActivity target;

  @UiThread
  public MePasswordActivity_ViewBinding(MePasswordActivity target) {
    // Takes the window decor view as the root, which holds these ids only once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MePasswordActivity_ViewBinding(MePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field when the id is missing or the view is
    // not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'ok'", Button.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'bar'", ProgressBar.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_me_password, "field 'ivPassword'", ImageView.class);
    target.xin = Utils.findRequiredViewAsType(source, R.id.et_me_password_xin, "field 'xin'", EditText.class);
    target.jiu = Utils.findRequiredViewAsType(source, R.id.et_me_password_jiu, "field 'jiu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MePasswordActivity target = this.target;
    // Unbinding twice throws. The target is nulled first, so this binding can never clear the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ok = null;
    target.bar = null;
    target.ivPassword = null;
    target.xin = null;
    target.jiu = null;
  }
}
