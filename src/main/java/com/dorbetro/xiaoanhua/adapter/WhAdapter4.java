/*
 * Binds each per-organization-type query-analysis record into an item_wh4 row; BaseQuickAdapter
 * calls convert once per shown position with the list given to the constructor. Each row shows a
 * display label for the organization-type code and four loan counts, for 15, 30, 90 and 180 days.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;

import java.util.List;

public class WhAdapter4 extends BaseQuickAdapter<CreditIquiryEntity.list.queried_detail.queried_analyze,BaseViewHolder> {



    public WhAdapter4(@Nullable List<CreditIquiryEntity.list.queried_detail.queried_analyze> data) {
        super(R.layout.item_wh4, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditIquiryEntity.list.queried_detail.queried_analyze item) {

        String org_type = item.getOrg_type();
        // The emptiness check also guards the switch, because switching on a null String throws a
        // NullPointerException.
        if (!TextUtils.isEmpty(org_type)) {
            // Only the ten listed codes get their own label; any other non-empty code keeps this
            // fallback, so an unlisted code shows 其它 rather than the raw code.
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

            helper.setText(R.id.tv_wh40, type);
        }
        // The counts are primitive ints, so they are always written and a zero shows as "0".
        // Concatenating with "" passes text to setText, so the number is not taken as a string
        // resource id.
        int loan_cnt_15d = item.getLoan_cnt_15d();
        helper.setText(R.id.tv_wh41, loan_cnt_15d + "");
        int loan_cnt_30d = item.getLoan_cnt_30d();
        helper.setText(R.id.tv_wh42, loan_cnt_30d + "");
        int loan_cnt_90d = item.getLoan_cnt_90d();
        helper.setText(R.id.tv_wh43, loan_cnt_90d + "");
        int loan_cnt_180d = item.getLoan_cnt_180d();
        helper.setText(R.id.tv_wh44, loan_cnt_180d + "");


    }
}
