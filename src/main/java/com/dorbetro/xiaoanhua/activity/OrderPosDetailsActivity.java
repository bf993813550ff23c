/*
 * Read-only detail screen for one POS order, opened with an id under the "id" extra. onCreate sets
 * the layout, creates an OrderPosDetailPresenter with this activity as listener and calls init.
 * The presenter reports back through setToolbar, onProgress, onToast and onView. onView copies
 * five fields of the entity into the text views. The only input the screen takes is the toolbar's
 * up arrow, which finishes it.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.OrderPosDetailEntity;
import com.dorbetro.xiaoanhua.presenter.OrderPosDetailPresenter;

public class OrderPosDetailsActivity extends BaseActivity implements OrderPosDetailPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_loading)
    ProgressBar pb;
    @BindView(R.id.tv_order_pos_detail_name)
    TextView name;
    @BindView(R.id.tv_order_pos_detail_id)
    TextView id;
    @BindView(R.id.tv_order_pos_detail_meName)
    TextView meName;
    @BindView(R.id.tv_order_pos_detail_meCall)
    TextView meCall;
    @BindView(R.id.tv_order_pos_detail_address)
    TextView address;

    OrderPosDetailPresenter presenter;

    /**
     * A null context does nothing; otherwise this activity starts with the id extra.
     */
    public static void open(Context context,String id){
        if (context!=null){
            Intent intent=new Intent();
            intent.putExtra("id",id);
            intent.setClass(context,OrderPosDetailsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists when BaseActivity's onCreate runs.
        setContentView(R.layout.activity_order_pos_details);
        super.onCreate(savedInstanceState);
        presenter=new OrderPosDetailPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onProgress(boolean visible) {
        pb.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    /**
     * POS详情点击加载数据
     * @param entity
     */
    @Override
    public void onView(OrderPosDetailEntity entity) {
        // All five fields are read from the entity's list object, so onView expects it to be
        // non-null.
        OrderPosDetailEntity.list list=entity.getList();

        // Appending "" turns non-string values into text, and null values show as "null".
        name.setText(list.getUsername()+"");
        meName.setText(list.getMename()+"");
        // The id view shows getIdcard_num, and meCall shows getIphone.
        id.setText(list.getIdcard_num()+"");
        address.setText(list.getAddress()+"");
        meCall.setText(list.getIphone()+"");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow finishes the screen, and the item still goes on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
