/*
 * Fills each item_wh5 row with one of the other mobile numbers linked to a suspicious ID card: the
 * number, its location, its carrier and its last-used time. BaseQuickAdapter calls convert for
 * each position of the list passed to the constructor.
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

public class WhAdapter5 extends BaseQuickAdapter<CreditIquiryEntity.list.suspicious_idcard.other_mobiles, BaseViewHolder> {

    private Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);//年份
    private int month = calendar.get(Calendar.MONTH) + 1;//月
    private int day = calendar.get(Calendar.DAY_OF_MONTH);//日
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
    private int minute = calendar.get(Calendar.MINUTE);//分


    public WhAdapter5(@Nullable List<CreditIquiryEntity.list.suspicious_idcard. other_mobiles> data) {
        super(R.layout.item_wh5, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.suspicious_idcard.other_mobiles item) {


        // Each field is written only when it is non-empty, so a null or blank value leaves the
        // view's current text in place, with no placeholder.
        String mobile = item.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            helper.setText(R.id.tv_wh71, mobile);
        }
        String mobile_location = item.getMobile_location();
        if (!TextUtils.isEmpty(mobile_location)) {
            helper.setText(R.id.tv_wh72, mobile_location);
        }
        String carrier = item.getCarrier();
        if (!TextUtils.isEmpty(carrier)) {
            helper.setText(R.id.tv_wh73, carrier);
        }

        // The last-used time is shown exactly as the string from the entity, without parsing or
        // reformatting.
        String latest_used_time = item.getLatest_used_time();
        if (!TextUtils.isEmpty(latest_used_time)) {
            helper.setText(R.id.tv_wh74, latest_used_time);
        }

    }
}
