/*
 * Binds each order entry to an item_list_order_pos row showing its name and create time. The row
 * layout is registered for the adapter's child-click listener.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.entity.OrderPosEntity;

import java.util.List;

public class OrderPosAdapter extends BaseQuickAdapter<OrderPosEntity.list,BaseViewHolder> {

    public OrderPosAdapter(@Nullable List<OrderPosEntity.list> data) {
        super(R.layout.item_list_order_pos,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPosEntity.list item) {

        String title = item.getName();
        if(!TextUtils.isEmpty(title)){
            helper.setText(R.id.item_order_pos_name,title);
        }
        String time = item.getCreate_time();
        if(!TextUtils.isEmpty(time)){
            // The create time goes into the view whose id ends in _type. An empty name or time
            // leaves that view's text untouched.
            helper.setText(R.id.item_order_pos_type,time);
        }

        helper.addOnClickListener(R.id.item_order_pos_layout);
    }


}
