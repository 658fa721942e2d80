/*
 * Row adapter for the term records. Each row shows a record's name, amount, rate, expected return
 * and interest period, and each sticky header shows the record's year with a unit label. Rows
 * register the two child ids that the activity's click listener switches on.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.widget.rv.adapter.StickyNormalAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class ZhuoYueRecorderAdapter extends StickyNormalAdapter<InvestingRecorderResult> {
    public ZhuoYueRecorderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invest_recorder_ding;
    }

    @Override
    public void bindData(BaseViewHolder holder, InvestingRecorderResult t) {
        // The label is built from getHeaderId, not getStickyDes, so it repeats the year the
        // activity set as the header id.
        holder.setText(R.id.tv_sticky, t.getHeaderId() + "年（单位:元）");
    }

    @Override
    public void convert(BaseViewHolder holder, InvestingRecorderResult result, int position) {
        if (!TextUtils.isEmpty(result.getMoneyManageName()))
            holder.setText(R.id.tv_invest_type_ding, result.getMoneyManageName());//理财计划昵称
        if (!TextUtils.isEmpty(result.getBuyMoney()))
            holder.setText(R.id.tv_invest_money_ding, Arith.numberFormatTo3Split(Double.parseDouble(result.getBuyMoney())));//投资金额
        // A floating rate of zero or less shows the fixed rate alone: "8" and "0" give 8%.
        // Otherwise the two are joined: "8" and "1" give 8+1%. An empty fixed rate also takes the
        // joined form.
        if (!TextUtils.isEmpty(result.getYeaRateShow()) && (Double.parseDouble(result.getFloatingRateShow()) <= 0)) {
            holder.setText(R.id.tv_invest_rate_ding, "协议约定利率：" + result.getYeaRateShow() + "%");//年化率
        } else {
            holder.setText(R.id.tv_invest_rate_ding, "协议约定利率：" + result.getYeaRateShow() + "+" + result.getFloatingRateShow() + "%");//年化率
        }
        String earn = "预计获得：" + result.getExpectedReturn();

        if (!TextUtils.isEmpty(result.getExpectedReturn())) {
            // Colours from index 5, the length of the five-character prefix, to the end, so only
            // the value is coloured.
            holder.setText(R.id.tv_invest_earn_ding, StrOperationUtil.setSpanColor(earn, 5, earn.length(), Color.parseColor("#0F8CD7")));//预期收益
        }
        // End-time text containing 满标 is shown as it is; otherwise both times are formatted as
        // yyyy/MM/dd and joined with a dash.
        if (result.getEndinInterestTime().contains("满标")) {
            holder.setText(R.id.tv_invest_date_ding, result.getEndinInterestTime());
        } else {
            holder.setText(R.id.tv_invest_date_ding, DateUtil.format(result.getStartinInterestTime(), "yyyy/MM/dd") + " - " + DateUtil.format(result.getEndinInterestTime(), "yyyy/MM/dd"));//起息日期
        }
        holder.addChildClickId(R.id.tv_investing_hkjh);
        holder.addChildClickId(R.id.rel_invest_detail);

    }


}
