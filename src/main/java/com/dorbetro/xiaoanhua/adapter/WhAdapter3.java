/*
 * Lists organisation types from the credit inquiry result in item_wh rows. Each row shows the
 * fixed label 机构类型, the type translated to a Chinese name, and the entry's latest-used time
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

public class WhAdapter3 extends BaseQuickAdapter<CreditIquiryEntity.list.suspicious_mobile.information_sources,BaseViewHolder> {

    private Calendar calendar = Calendar.getInstance();

    private int year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH)+1;
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    private int minute = calendar.get(Calendar.MINUTE);
    public WhAdapter3(@Nullable List<CreditIquiryEntity.list.suspicious_mobile.information_sources> data) {
        super(R.layout.item_wh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.suspicious_mobile.information_sources item) {

        String title = item.getOrg_type();
        if(!TextUtils.isEmpty(title)){
            String type="";
            // Codes are matched exactly and case-sensitively. Any code not listed, such as "bank"
            // in lower case, shows as 其它.
            switch (title) {
                case "ZHENGXIN":
                    type = "征信机构";
                    break;
                case "DATA_PLATFORM":
                    type = "数据平台";
                    break;
                case "BANK":
                    type = "银行";
                    break;
                case "CUSTOMER_FINANCE":
                    type = "消费金融";
                    break;
                case "CASH_LOAN":
                    type = "现金贷";
                    break;
                case "P2P":
                    type = "P2P理财";
                    break;
                case "CREDITPAY":
                    type = "信用支付";
                    break;
                case "CONSUMSTAGE":
                    type = "消费分期";
                    break;
                case "COMPENSATION":
                    type = "信用卡代偿";
                    break;
                case "DIVERSION":
                    type = "导流平台";
                    break;
                default:
                    type="其它";
                    break;
            }
            helper.setText(R.id.tv_wh1,type);
            // The label is set only when a type is present. With an empty type, both tv_wh0 and
            // tv_wh1 keep their existing text.
            helper.setText(R.id.tv_wh0,"机构类型");
        }
        String time = item.getLatest_used_time();
        // The time string is shown exactly as delivered, with no formatting. An empty value leaves
        // tv_wh2 untouched.
        if(!TextUtils.isEmpty(time)){
            helper.setText(R.id.tv_wh2,time);
        }
    }

}
