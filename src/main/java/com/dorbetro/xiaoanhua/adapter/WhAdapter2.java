/*
 * Lists the names from the credit inquiry result in item_wh rows, each followed by a timestamp
 * string.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;

import java.util.Calendar;
import java.util.List;

public class WhAdapter2 extends BaseQuickAdapter<CreditIquiryEntity.list.suspicious_mobile.other_names,BaseViewHolder> {

    /**
     * The time fields are read once, when the adapter is constructed, so every row shows that same
     * moment rather than the time it was bound.
     */
    private Calendar calendar = Calendar.getInstance();

    private int year = calendar.get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, hence the +1 so that January shows as 1.
     */
    private int month = calendar.get(Calendar.MONTH)+1;
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    private int minute = calendar.get(Calendar.MINUTE);

    public WhAdapter2(@Nullable List<CreditIquiryEntity.list.suspicious_mobile.other_names> data) {
        super(R.layout.item_wh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.suspicious_mobile.other_names item) {

        String title = item.getName();
        if(!TextUtils.isEmpty(title)){
            helper.setText(R.id.tv_wh1,title);
        }
        // The fields are joined without zero padding. For example, month 3, day 9, hour 14 and
        // minute 5 give "3月9日14:5" after the year.
        helper.setText(R.id.tv_wh2,year+"年"+month+"月"+day+"日"+hour+":"+minute);
    }

}
