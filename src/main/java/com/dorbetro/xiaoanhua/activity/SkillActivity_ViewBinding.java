/*
 * ButterKnife view binding for SkillActivity: looks up the five annotated views by id and stores
 * them in the activity's fields, and unbind clears those fields again. Construction has to happen
 * after the content view is set, or the lookups have nothing to find.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.widget.SmartScrollView;

public class SkillActivity_ViewBinding implements Unbinder {
  private SkillActivity target;

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target) {
    // With no source view given, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_skill_recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_skill_scroll, "field 'scrollView'", SmartScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pb = null;
    target.recycler = null;
    target.scrollView = null;
    target.mSwipeRefreshLayout = null;
  }
}
