/*
 * Binds each InvestingCompany row: the company name, the match start date shortened to month and
 * day, and the matched amount with thousands separators and two decimals.
 */
package com.sytetor.financing.main.home.investingrecorder;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestingCompany;
import com.sytetor.financing.utils.CommonUtil;

class InvestingRecorderEnterAdapter extends BaseControlAdapter {
    InvestingRecorderEnterAdapter(int layoutId) {
        super(layoutId);
    }

    public void bindCompany(BaseViewHolder holder, InvestingCompany data) {
        holder.setText(R.id.tv_investing_enter_name, data.getCompanyName());
        // The date is cut from "yyyy-MM-dd" to "MM/dd".
        holder.setText(R.id.tv_investing_enter_time, CommonUtil.convertDate(data.getMatchingStartDate(), "yyyy-MM-dd", "MM/dd"));
        // For example, "1234.5" shows as "1,234.50". Double.parseDouble throws on a null or
        // non-numeric amount.
        holder.setText(R.id.tv_investing_enter_money, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(data.getMatchingMoney())));
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        bindCompany(holder, (InvestingCompany) data);
    }
}
