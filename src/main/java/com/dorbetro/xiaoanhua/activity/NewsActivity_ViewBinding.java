/*
 * Binds NewsActivity's eight views: the toolbar, three article TextViews, the comment list, the
 * progress bar, the comment input and the submit button. unbind() nulls all eight.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

/**
 * Binds NewsActivity's view fields; unbind() clears them.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The decor view is the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'num'", TextView.class);
    // The content field is bound to the id tv_news_context; the names differ, so keep both in step
    // when editing the layout.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_news_context, "field 'content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_news_recycler, "field 'recycler'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
    // edContent is found by et_new_content and submit by bt_new_submit. Each throws
    // IllegalStateException if its id is absent or has another type.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'edContent'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.bt_new_submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // target is the bound flag, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.num = null;
    target.content = null;
    target.recycler = null;
    target.bar = null;
    target.edContent = null;
    target.submit = null;
  }
}
