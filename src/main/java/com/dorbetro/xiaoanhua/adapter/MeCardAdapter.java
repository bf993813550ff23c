/*
 * Binds each card article to an item_list_me_card row showing its title, read count and time. The
 * row layout is registered for the adapter's child-click listener.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.entity.MeCardEntity;

import java.util.List;

public class MeCardAdapter extends BaseQuickAdapter<MeCardEntity.list,BaseViewHolder> {

    public MeCardAdapter(@Nullable List<MeCardEntity.list> data) {
        super(R.layout.item_list_me_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCardEntity.list item) {

        String title = item.getTitle();
        // An empty title or time skips setText, so the view keeps the text it already held.
        if(!TextUtils.isEmpty(title)){
            helper.setText(R.id.item_me_card_name,title);
        }
        int num = item.getView();
        // For example, a view count of 42 is shown as "42阅读".
        helper.setText(R.id.item_me_card_num,num+"阅读");
        String time = item.getCreat_time();
        if(!TextUtils.isEmpty(time)){
            helper.setText(R.id.item_me_card_time,time);
        }

        helper.addOnClickListener(R.id.item_me_card_layout);
    }


}
