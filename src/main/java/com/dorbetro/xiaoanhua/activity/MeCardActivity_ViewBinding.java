/*
 * Binds MeCardActivity's toolbar, empty-state text, post list and progress bar to its fields, then
 * nulls them on unbind().
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds MeCardActivity's view fields; unbind() clears them.
 */
public class MeCardActivity_ViewBinding implements Unbinder {
  private MeCardActivity target;

  @UiThread
  public MeCardActivity_ViewBinding(MeCardActivity target) {
    // Starts the search from the decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCardActivity_ViewBinding(MeCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // noData is a TextView found by tv_me_card_no_data. Like the others, it throws
    // IllegalStateException if the view is missing or of the wrong type.
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_me_card_no_data, "field 'noData'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_me_card, "field 'recycler'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCardActivity target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noData = null;
    target.recycler = null;
    target.bar = null;
  }
}
