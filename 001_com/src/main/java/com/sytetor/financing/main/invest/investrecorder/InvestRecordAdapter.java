/*
 * Binds one InvestRecorder to each list row: the investor's name, the purchase time in a shorter
 * form, and the amount with grouping and two decimals.
 */
package com.sytetor.financing.main.invest.investrecorder;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestRecorder;
import com.sytetor.financing.utils.CommonUtil;

public class InvestRecordAdapter extends BaseControlAdapter {
    public InvestRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object object) {
        // Every list item must be an InvestRecorder; any other type throws ClassCastException
        // here.
        bindRecord(holder, (InvestRecorder) object);
    }

    public void bindRecord(BaseViewHolder baseViewHolder, InvestRecorder investRecorder) {

        baseViewHolder.setText(R.id.tv_invest_record_item_name, investRecorder.getInvestPersonName());
        // Turns a "yyyy-MM-dd HH:mm:ss" string into "MM/dd  HH:mm", with two spaces before the
        // hour.
        baseViewHolder.setText(R.id.tv_invest_record_item_time, CommonUtil.convertDate(investRecorder.getBuyDatetime(), "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
        // For example, "1234.5" becomes "1,234.50". A null or non-numeric buyMoney makes
        // parseDouble throw.
        baseViewHolder.setText(R.id.tv_invest_record_item_money, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(investRecorder.getBuyMoney())));
    }
}
