/*
 * Fills CardActivity's view fields from its layout and empties them again. The one-argument
 * constructor searches the activity's whole window. The two-argument one searches any root view it
 * is given. unbind() nulls the same six fields and drops its own reference to the activity.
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

import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds CardActivity's view fields; unbind() clears them.
 */
public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // Searching from the decor view finds the ids anywhere in the window, so the activity must
    // already have its content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the message quotes the field name, so a broken layout fails here at bind time instead of
    // later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.et_card_title, "field 'title'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.et_card_ok, "field 'ok'", Button.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.iv_card_add_img, "field 'addImg'", ImageView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.re_card_content, "field 'mEditor'", RichEditor.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // Because target is set to null on the first call, a second unbind() fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.ok = null;
    target.addImg = null;
    target.mEditor = null;
    target.pb = null;
  }
}
