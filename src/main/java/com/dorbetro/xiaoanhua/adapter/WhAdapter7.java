/*
 * Lists the information sources of a suspicious mobile number in the shared item_wh row. Each
 * organization-type code is mapped to a display label, shown next to the source's last-used time.
 * The code-to-label table is the same as the one in WhAdapter4, so a new code must be added to
 * both switches for the two lists to match.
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

public class WhAdapter7 extends BaseQuickAdapter<CreditIquiryEntity.list.suspicious_mobile.information_sources, BaseViewHolder> {

    private Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);//年份
    private int month = calendar.get(Calendar.MONTH) + 1;//月
    private int day = calendar.get(Calendar.DAY_OF_MONTH);//日
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
    private int minute = calendar.get(Calendar.MINUTE);//分


    public WhAdapter7(@Nullable List<CreditIquiryEntity.list.suspicious_mobile. information_sources> data) {
        super(R.layout.item_wh, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.suspicious_mobile.information_sources item) {


        String org_type = item.getOrg_type();
        // Skipping the switch for empty codes also avoids a NullPointerException, because a switch
        // on a null String throws.
        if (!TextUtils.isEmpty(org_type)) {
            // Any code not listed below keeps this fallback label; for example, an unlisted code
            // still shows 其它 rather than the raw code.
            String  type = "其它";
            switch (org_type) {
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
            }

            helper.setText(R.id.tv_wh1, type);
            // WhAdapter6 also uses item_wh, so the caption in tv_wh0 is set here to name the first
            // column as the organization type. The caption is written only when a code is present.
            helper.setText(R.id.tv_wh0,"机构类型");
        }

        String latest_used_time = item.getLatest_used_time();
        if (!TextUtils.isEmpty(latest_used_time)) {
            helper.setText(R.id.tv_wh2, latest_used_time);
        }

    }
}
