/*
 * Binds the credit inquiry detail screen's widgets into the fields of a CreditIquiryDetailActivity
 * and later clears them. The constructor looks up each view by its layout id under a root view and
 * stores it in the matching activity field. unbind reverses this and may run only once per
 * binding. The activity fields must not be used before the constructor returns or after unbind,
 * since they hold no views at those times. Each field assigned in the constructor has a matching
 * line in unbind, so adding or removing a widget means editing both places and the layout.
 */
package com.dorbetro.xiaoanhua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbetro.xiaoanhua.R;

public class CreditIquiryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It also serves as the "still bound" flag: it is null once unbind
   * has run.
   */
  private CreditIquiryDetailActivity target;

  @UiThread
  public CreditIquiryDetailActivity_ViewBinding(CreditIquiryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditIquiryDetailActivity_ViewBinding(CreditIquiryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if the id
    // is absent under source or the view is of another class. A layout that drops or retypes any
    // of these ids therefore fails here, when binding runs, rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btReturn = Utils.findRequiredViewAsType(source, R.id.bt_credit_iquiry_detail_return, "field 'btReturn'", Button.class);
    // From here to hui8 every target is a TextView, 30 in all: nine single fields, then the app,
    // hmd and hui series.
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_value, "field 'value'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_age, "field 'age'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_id, "field 'id'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_operator, "field 'operator'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_time, "field 'time'", TextView.class);
    target.allApp = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_allApp, "field 'allApp'", TextView.class);
    target.app1 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_app1, "field 'app1'", TextView.class);
    target.app2 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_app2, "field 'app2'", TextView.class);
    target.app3 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_app3, "field 'app3'", TextView.class);
    // hmd1 to hmd10 map to ten ids that differ only in their trailing number, so a further item
    // needs a new layout id, a new field, a line here and a line in unbind.
    target.hmd1 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd1, "field 'hmd1'", TextView.class);
    target.hmd2 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd2, "field 'hmd2'", TextView.class);
    target.hmd3 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd3, "field 'hmd3'", TextView.class);
    target.hmd4 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd4, "field 'hmd4'", TextView.class);
    target.hmd5 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd5, "field 'hmd5'", TextView.class);
    target.hmd6 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd6, "field 'hmd6'", TextView.class);
    target.hmd7 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd7, "field 'hmd7'", TextView.class);
    target.hmd8 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd8, "field 'hmd8'", TextView.class);
    target.hmd9 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd9, "field 'hmd9'", TextView.class);
    target.hmd10 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hmd10, "field 'hmd10'", TextView.class);
    // hui1 to hui8 follow the same numbered pattern, with eight ids.
    target.hui1 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui1, "field 'hui1'", TextView.class);
    target.hui2 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui2, "field 'hui2'", TextView.class);
    target.hui3 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui3, "field 'hui3'", TextView.class);
    target.hui4 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui4, "field 'hui4'", TextView.class);
    target.hui5 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui5, "field 'hui5'", TextView.class);
    target.hui6 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui6, "field 'hui6'", TextView.class);
    target.hui7 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui7, "field 'hui7'", TextView.class);
    target.hui8 = Utils.findRequiredViewAsType(source, R.id.tv_credit_iquiry_detail_hui8, "field 'hui8'", TextView.class);
    // Seven RecyclerViews are bound here. Only the views are stored; adapters and layout managers
    // are not set by this class.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail3, "field 'recycler3'", RecyclerView.class);
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail4, "field 'recycler4'", RecyclerView.class);
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail5, "field 'recycler5'", RecyclerView.class);
    target.recycler6 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail6, "field 'recycler6'", RecyclerView.class);
    target.recycler7 = Utils.findRequiredViewAsType(source, R.id.rv_credit_iquiry_detail7, "field 'recycler7'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so that the field can be cleared before the activity's fields are
    // touched.
    CreditIquiryDetailActivity target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view tree, which can
    // then be freed.
    target.toolbar = null;
    target.btReturn = null;
    target.value = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.id = null;
    target.operator = null;
    target.address = null;
    target.time = null;
    target.allApp = null;
    target.app1 = null;
    target.app2 = null;
    target.app3 = null;
    target.hmd1 = null;
    target.hmd2 = null;
    target.hmd3 = null;
    target.hmd4 = null;
    target.hmd5 = null;
    target.hmd6 = null;
    target.hmd7 = null;
    target.hmd8 = null;
    target.hmd9 = null;
    target.hmd10 = null;
    target.hui1 = null;
    target.hui2 = null;
    target.hui3 = null;
    target.hui4 = null;
    target.hui5 = null;
    target.hui6 = null;
    target.hui7 = null;
    target.hui8 = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.recycler4 = null;
    target.recycler5 = null;
    target.recycler6 = null;
    target.recycler7 = null;
  }
}
