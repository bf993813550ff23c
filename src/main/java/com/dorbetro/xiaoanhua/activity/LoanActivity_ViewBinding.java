/*
 * Connects LoanActivity's toolbar, product list and progress bar to their layout views and later
 * detaches them. The single-argument constructor passes the window's decor view as the search
 * root.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds LoanActivity's view fields; unbind() clears them.
 */
public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // The decor view covers the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is of the
    // wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_loan, "field 'recycler'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.bar = null;
  }
}
