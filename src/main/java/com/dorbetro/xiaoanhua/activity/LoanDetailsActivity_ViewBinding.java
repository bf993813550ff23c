/*
 * Sets LoanDetailsActivity's toolbar and WebView fields from the layout and clears them on
 * unbind().
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds LoanDetailsActivity's view fields; unbind() clears them.
 */
public class LoanDetailsActivity_ViewBinding implements Unbinder {
  private LoanDetailsActivity target;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // Delegates with the decor view as root, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing id or a view that is not a WebView throws IllegalStateException here, with
    // 'webView' in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_loan_details, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailsActivity target = this.target;
    // Calling unbind() after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
