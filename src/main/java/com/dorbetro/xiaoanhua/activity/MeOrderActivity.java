/*
 * Shows an order screen with two tabs, the wh and pos buttons over the fl_order container. Each
 * tab is backed by a fragment that is created and added on first use, then hidden or shown
 * afterwards. MeOrderPresenter is created in onCreate and drives the Listener callbacks setToolbar
 * and defaultLoadFragment, the latter showing the wh tab. The fragment field tracks the fragment
 * in view so that a tab switch can hide it. The activity registers itself in
 * AddActivityUtils.activity so MeActivity's logout loop can finish it, and it destroys the
 * presenter in onDestroy.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.fragment.OrderPosFragment;
import com.dorbetro.xiaoanhua.fragment.OrderWhFragment;
import com.dorbetro.xiaoanhua.presenter.MeOrderPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

public class MeOrderActivity extends BaseActivity implements MeOrderPresenter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_order_wh)
    Button wh;
    @BindView(R.id.bt_order_pos)
    Button pos;
    MeOrderPresenter presenter;
    /**
     * Null until defaultLoadFragment runs. Tab clicks hide this fragment, so they need that first
     * load to have happened.
     */
    Fragment fragment;//当前显示的fragment
    OrderWhFragment whFragment;
    OrderPosFragment posFragment;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MeOrderActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_order);
        super.onCreate(savedInstanceState);
        // Added so the logout loop in MeActivity can finish this screen.
        AddActivityUtils.activity.add(this);
        presenter = new MeOrderPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {
        wh.setOnClickListener(this);
        pos.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_order_wh:
                wh.setTextColor(ContextCompat.getColor(MeOrderActivity.this, R.color.app_blue));
                pos.setTextColor(ContextCompat.getColor(MeOrderActivity.this, R.color.app_san));
                // The active tab is made unclickable, so a repeat tap cannot hide and reshow the
                // same fragment. The other tab becomes clickable again.
                wh.setClickable(false);
                pos.setClickable(true);
                // The first tap creates the fragment and adds it with tag "wh". Later taps only
                // show the kept instance, so its state survives switching.
                if (whFragment == null) {
                    whFragment = new OrderWhFragment();
                    getSupportFragmentManager().beginTransaction().hide(fragment).
                            add(R.id.fl_order, whFragment, "wh").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragment).show(whFragment).commit();
                }
                fragment = whFragment;
                break;
            // Example: from the default wh tab, a tap here finds posFragment null, creates it,
            // hides wh and adds pos with tag "pos". A later tap on wh finds whFragment set and
            // just hides pos and shows wh.
            case R.id.bt_order_pos:
                wh.setTextColor(ContextCompat.getColor(MeOrderActivity.this, R.color.app_san));
                pos.setTextColor(ContextCompat.getColor(MeOrderActivity.this, R.color.app_blue));
                wh.setClickable(true);
                pos.setClickable(false);
                if (posFragment == null) {
                    posFragment = new OrderPosFragment();
                    getSupportFragmentManager().beginTransaction().hide(fragment).
                            add(R.id.fl_order, posFragment, "pos").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragment).show(posFragment).commit();
                }
                fragment = posFragment;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter after the superclass teardown. The null check covers the case
            // where it was never created.
            presenter.destroy();
        }
    }

    @Override
    public void defaultLoadFragment() {
        if (whFragment == null) {
            whFragment = new OrderWhFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_order, whFragment, "wh").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(whFragment).commit();
        }
        fragment = whFragment;
    }

    @Override
    public void setToolbar(String s) {
        toolbar.setTitle(s);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
