/*
 * Binds each loan entry to an item_list_loan row showing its name, logo image, money range and
 * time. The row's layout is registered with addOnClickListener, so taps reach the adapter's
 * child-click listener, set by whoever owns this adapter, rather than being handled here.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.entity.LoanEntity;

import java.util.ArrayList;

public class LoanAdapter extends BaseQuickAdapter<LoanEntity.list,BaseViewHolder> {

    public LoanAdapter(@Nullable ArrayList<LoanEntity.list> list) {
        super(R.layout.item_list_loan,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanEntity.list item) {

        String name = item.getName();
        if(!TextUtils.isEmpty(name)){
            helper.setText(R.id.item_loan_name,name);
        }else{
            helper.setText(R.id.item_loan_name,"");
        }
        String logo = item.getLogo();
        ImageView img = helper.getView(R.id.item_loan_img);
        Glide.with(BaseApplication.getContext()).load(logo).into(img);

        String minMoney = item.getMinmoney();
        String maxMoney = item.getMaxmoney();
        // Both bounds are joined with a dash exactly as given. For example, "500" and "5000" give
        // "500-5000". A null bound prints as the text "null".
        helper.setText(R.id.item_loan_money,minMoney+"-"+maxMoney);

        String time = item.getCtime();
        if(!TextUtils.isEmpty(time)){
            helper.setText(R.id.item_loan_time,time);
        }else{
            helper.setText(R.id.item_loan_time,"");
        }
        helper.addOnClickListener(R.id.item_loan_layout);
    }


}
