/*
 * Binds the PosActivity view fields to the views in its layout, and clears them again. Each of the
 * twelve fields is found by id under the given root, the decor view by default, and cast. The
 * lookup fails with an exception that names the field if the view is missing or of another type.
 * unbind may be called only once: it clears its target first and then nulls every field.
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

public class PosActivity_ViewBinding implements Unbinder {
  private PosActivity target;

  @UiThread
  public PosActivity_ViewBinding(PosActivity target) {
    // Uses the decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosActivity_ViewBinding(PosActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'bar'", ProgressBar.class);
    // btZheng/zheng and btFan/fan are the placeholder and the image view of the front and back
    // photo slots.
    target.btZheng = Utils.findRequiredViewAsType(source, R.id.iv_bt_pos_zheng, "field 'btZheng'", ImageView.class);
    target.btFan = Utils.findRequiredViewAsType(source, R.id.iv_bt_pos_fan, "field 'btFan'", ImageView.class);
    target.zheng = Utils.findRequiredViewAsType(source, R.id.iv_pos_zheng, "field 'zheng'", ImageView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.iv_pos_fan, "field 'fan'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_pos_name, "field 'name'", EditText.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.et_pos_id, "field 'id'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_pos_address, "field 'address'", EditText.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.et_pos_me, "field 'me'", EditText.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.et_pos_call, "field 'call'", EditText.class);
    // The submit Button has the id et_pos_submit, which is the id widgetClick matches.
    target.submit = Utils.findRequiredViewAsType(source, R.id.et_pos_submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fields from the activity gets null.
    target.toolbar = null;
    target.bar = null;
    target.btZheng = null;
    target.btFan = null;
    target.zheng = null;
    target.fan = null;
    target.name = null;
    target.id = null;
    target.address = null;
    target.me = null;
    target.call = null;
    target.submit = null;
  }
}
