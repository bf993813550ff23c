/*
 * Binds each order entry to an item_list_order_wh row showing its name and create time. The row
 * layout is registered for the adapter's child-click listener.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.entity.OrderWhEntity;

import java.util.List;

public class OrderWhAdapter extends BaseQuickAdapter<OrderWhEntity.list,BaseViewHolder> {

    public OrderWhAdapter(@Nullable List<OrderWhEntity.list> data) {
        super(R.layout.item_list_order_wh,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWhEntity.list item) {

        String title = item.getName();
        if(!TextUtils.isEmpty(title)){
            helper.setText(R.id.item_order_wh_name,title);
        }
        String time = item.getCreate_time();
        if(!TextUtils.isEmpty(time)){
            // The create time goes into the view whose id ends in _type. An empty name or time
            // leaves that view's text untouched.
            helper.setText(R.id.item_order_wh_type,time);
        }

        helper.addOnClickListener(R.id.item_order_wh_layout);
    }

}
