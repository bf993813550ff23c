/*
 * Looks up the home screen's eleven views by resource id, casts each to its declared class and
 * stores it in the matching package-private field of MainActivity; unbind sets every field back to
 * null. The ids, field names and classes here must match the @BindView annotations in
 * MainActivity. The one-argument constructor searches the window's decor view, the two-argument
 * one any given root view.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.widget.SmartScrollView;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so each id may sit anywhere in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout mismatch
    // fails here and not later in setListener or a presenter callback.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb'", ProgressBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.br_home_banner, "field 'banner'", Banner.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.iv_home_card, "field 'card'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_home_recycler, "field 'recycler'", RecyclerView.class);
    target.xiao = Utils.findRequiredViewAsType(source, R.id.ll_home_xiao, "field 'xiao'", LinearLayout.class);
    target.wang = Utils.findRequiredViewAsType(source, R.id.ll_home_wang, "field 'wang'", LinearLayout.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.ll_home_skill, "field 'skill'", LinearLayout.class);
    target.pos = Utils.findRequiredViewAsType(source, R.id.ll_home_pos, "field 'pos'", LinearLayout.class);
    // The cast needs the view with this id in the layout to be a SmartScrollView, since loadData
    // registers its bottom listener through that class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_home_scroll, "field 'scrollView'", SmartScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    // Releasing the references lets the views be collected after unbind; MainActivity code that
    // runs later finds these fields null.
    target.toolbar = null;
    target.pb = null;
    target.banner = null;
    target.card = null;
    target.recycler = null;
    target.xiao = null;
    target.wang = null;
    target.skill = null;
    target.pos = null;
    target.scrollView = null;
    target.mSwipeRefreshLayout = null;
  }
}
