/*
 * Looks up LoginActivity's eight input, button, text, image and progress views by id and stores
 * them in its fields. unbind() sets each of them back to null once.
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
 * Binds LoginActivity's view fields; unbind() clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // In this activity the field named call is the EditText bound to et_login_call.
    target.call = Utils.findRequiredViewAsType(source, R.id.et_login_call, "field 'call'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'password'", EditText.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'forget'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'login'", Button.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'register'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The progress bar here is the view with id loading, not the pb_loading id that the other
    // screens use.
    target.bar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'bar'", ProgressBar.class);
    // Every lookup fails fast with IllegalStateException naming its field if the layout lacks the
    // id or holds another view type.
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_login_password, "field 'ivPassword'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // After the first unbind() target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call = null;
    target.password = null;
    target.forget = null;
    target.login = null;
    target.register = null;
    target.toolbar = null;
    target.bar = null;
    target.ivPassword = null;
  }
}
