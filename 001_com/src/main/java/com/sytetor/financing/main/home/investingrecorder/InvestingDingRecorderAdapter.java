/*
 * Fills one term-record row from an InvestingRecorder. Each field is written only when its string
 * is non-empty, so an empty field leaves that view's current text untouched. Money and rate
 * strings are parsed as doubles and formatted, and the end date is reformatted to year-month-day.
 */
package com.sytetor.financing.main.home.investingrecorder;

import android.text.TextUtils;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestingRecorder;
import com.sytetor.financing.utils.CommonUtil;

class InvestingDingRecorderAdapter extends BaseControlAdapter {

    @Override
    public void convert(BaseViewHolder holder, Object obj) {

        // Each item is cast to InvestingRecorder, so the list may hold only that type.
        bindDingRecorder(holder, (InvestingRecorder) obj);
    }

    InvestingDingRecorderAdapter(int layoutRes) {
        super(layoutRes);
    }

    public void bindDingRecorder(BaseViewHolder holder, InvestingRecorder info) {

        if (!TextUtils.isEmpty(info.getMoneyManageName())) {
            holder.setText(R.id.tv_investing_name, info.getMoneyManageName());
        }

        if (!TextUtils.isEmpty(info.getProductNum())) {
            holder.setText(R.id.tv_investing_num, "No." + info.getProductNum());
        }

        if (!TextUtils.isEmpty(info.getBuyMoney())) {
            // The pattern ###,### keeps no decimals and groups thousands, so 50000 shows as
            // 50,000.
            holder.setText(R.id.tv_investing_money, CommonUtil.decimalFormat("###,###")
                    .format(Double.parseDouble(info.getBuyMoney())));
        }

        if (!TextUtils.isEmpty(info.getPromisYearRate())) {
            // The rate keeps one decimal and gets a percent sign, so 8 becomes 8.0%.
            holder.setText(R.id.tv_investing_rate, CommonUtil.decimalFormat("###0.0")
                    .format(Double.parseDouble(info.getPromisYearRate())) + "%");
        }

        if (!TextUtils.isEmpty(info.getExpectedReturn())) {
            holder.setText(R.id.tv_investing_earn, CommonUtil.decimalFormat("###,##0.00")
                    .format(Double.parseDouble(info.getExpectedReturn())));
        }

        if (!TextUtils.isEmpty(info.getEndinInterestTime())) {
            // The input must follow yyyy-MM-dd HH:mm:ss; only the date part is kept after the
            // fixed prefix.
            holder.setText(R.id.tv_investing_daoqiri, "到期日：" +
                    CommonUtil.convertDate(info.getEndinInterestTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }
}
