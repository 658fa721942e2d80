/*
 * Fills one row from an InvestingRecorder with the name, the purchase time cut to month/day and
 * hour:minute, and the purchase amount with two decimals. Unlike the term adapter, it sets every
 * field without checking for empty values.
 */
package com.sytetor.financing.main.home.investingrecorder;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestingRecorder;
import com.sytetor.financing.utils.CommonUtil;

class InvestingHuoRecorderAdapter extends BaseControlAdapter {

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        bindHuoRecorder(holder, (InvestingRecorder) obj);
    }

    InvestingHuoRecorderAdapter(int layoutRes) {
        super(layoutRes);
    }

    public void bindHuoRecorder(BaseViewHolder holder, InvestingRecorder info) {

        holder.setText(R.id.tv_investing_name, info.getMoneyManageName());
        holder.setText(R.id.tv_investing_number,
                CommonUtil.convertDate(info.getBuyDatetime(), "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
        // Nothing guards the buy money, so a null or non-numeric value throws from parseDouble;
        // 1234.5 shows as 1,234.50.
        holder.setText(R.id.tv_investing_money,
                CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(info.getBuyMoney())));
    }
}
