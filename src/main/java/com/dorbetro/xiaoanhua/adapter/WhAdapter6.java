/*
 * Shows each other name recorded against a suspicious ID card, together with the time that name
 * was last used, in the shared two-column item_wh row.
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

public class WhAdapter6 extends BaseQuickAdapter<CreditIquiryEntity.list.suspicious_idcard.other_names, BaseViewHolder> {

    private Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);//年份
    private int month = calendar.get(Calendar.MONTH) + 1;//月
    private int day = calendar.get(Calendar.DAY_OF_MONTH);//日
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
    private int minute = calendar.get(Calendar.MINUTE);//分


    /**
     * WhAdapter7 also uses item_wh, so tv_wh1 and tv_wh2 act here as generic first and second
     * columns.
     */
    public WhAdapter6(@Nullable List<CreditIquiryEntity.list.suspicious_idcard. other_names> data) {
        super(R.layout.item_wh, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.suspicious_idcard.other_names item) {


        // Null or empty values are skipped, so those views keep whatever text they already hold.
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_wh1, name);
        }
        String latestUsedTime = item.getLatest_used_time();
        if (!TextUtils.isEmpty(latestUsedTime)) {
            helper.setText(R.id.tv_wh2, latestUsedTime);
        }

    }
}
