/*
 * Looks up seven views of the loan-apply screen by resource id, casts each to its declared class
 * and stores it in the matching field of LoanApplyActivity; unbind sets those fields back to null.
 * The one-argument constructor searches the window's decor view, the two-argument one any given
 * root. A binding can be unbound only once.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class LoanApplyActivity_ViewBinding implements Unbinder {
  private LoanApplyActivity target;

  @UiThread
  public LoanApplyActivity_ViewBinding(LoanApplyActivity target) {
    // The decor view is the root of the whole window, so each id below may sit anywhere in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyActivity_ViewBinding(LoanApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name only goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_loan_apply_money, "field 'money'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.l_loan_apply_more, "field 'layout'", LinearLayout.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.tv_loan_apply_rate, "field 'rate'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.iv_loan_apply_more, "field 'more'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_loan_apply_content, "field 'content'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.tv_loan_apply_apply, "field 'apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.money = null;
    target.layout = null;
    target.rate = null;
    target.more = null;
    target.content = null;
    target.apply = null;
  }
}
