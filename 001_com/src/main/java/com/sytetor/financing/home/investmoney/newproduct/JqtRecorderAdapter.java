/*
 * Renders lending records as rows under sticky year headers. bindData fills a header from the
 * record's header id, and convert fills a row with the name, amount, agreed rate, expected return,
 * interest period and a redeem button. The button's text comes from the record, and its enabled
 * and selected states come from the redeem flag. Every row registers the redeem button and the
 * detail area as clickable children for the activity to handle.
 */
package com.sytetor.financing.home.investmoney.newproduct;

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

public class JqtRecorderAdapter extends StickyNormalAdapter<InvestingRecorderResult> {
    public JqtRecorderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invest_recorder_new;
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, InvestingRecorderResult item) {
        // The header is rebuilt from headerId, which the activity's list changer sets from the
        // record's year. That keeps this text matching the stickyDes label set there.
        viewHolder.setText(R.id.tv_sticky, item.getHeaderId() + "年（单位:元）");
    }

    @Override
    public void convert(BaseViewHolder viewHolder, InvestingRecorderResult investingRecorderResult, int position) {
        // An empty name or amount clears the text, since holders are reused.
        if (!TextUtils.isEmpty(investingRecorderResult.getMoneyManageName())){
            viewHolder.setText(R.id.tv_invest_type_new, investingRecorderResult.getMoneyManageName());
        } else {
            viewHolder.setText(R.id.tv_invest_type_new, "");
        }
        if (!TextUtils.isEmpty(investingRecorderResult.getBuyMoney())) {
            // The amount string is parsed as a double before it is grouped in threes, so a
            // non-numeric value throws NumberFormatException.
            viewHolder.setText(R.id.tv_invest_money_new, Arith.numberFormatTo3Split(Double.parseDouble(investingRecorderResult.getBuyMoney())));
        } else {
            viewHolder.setText(R.id.tv_invest_money_new, "");
        }
        // The shown rate is the sum of the yearly and floating rates, both parsed from strings.
        // For example, 8.5 and 0.5 are added with Arith.add, and the sum is followed by %.
        viewHolder.setText(R.id.tv_invest_rate_new,"协议约定利率：" +Arith.add(Double.parseDouble(investingRecorderResult.getYeaRateShow()), Double.parseDouble(investingRecorderResult.getFloatingRateShow()))+"%");
        String s = "预计获得：" + investingRecorderResult.getExpectedReturn();
        if (!TextUtils.isEmpty(investingRecorderResult.getExpectedReturn())) {
            // The prefix before the amount is five characters long, so colouring from index 5 to
            // the end tints only the expected return value.
            viewHolder.setText(R.id.tv_invest_earn_new, StrOperationUtil.setSpanColor(s, 5, s.length(), Color.parseColor("#0F8CD7")));
        } else {
            viewHolder.setText(R.id.tv_invest_earn_new, "");
        }
        // An end time containing 满标 is shown as it is. Otherwise the start and end times are each
        // formatted as year/month/day and joined with a dash.
        if (investingRecorderResult.getEndinInterestTime().contains("满标")) {
            viewHolder.setText(R.id.tv_invest_date_new, investingRecorderResult.getEndinInterestTime());
        } else {
            viewHolder.setText(R.id.tv_invest_date_new, DateUtil.format(investingRecorderResult.getStartinInterestTime(), "yyyy/MM/dd") + " - " + DateUtil.format(investingRecorderResult.getEndinInterestTime(), "yyyy/MM/dd"));
        }
        //赎回按钮设置
        viewHolder.setText(R.id.tv_inves_new_state, investingRecorderResult.getRedeem_msg());
        // 0 enables the button, 1 and 2 disable it, and 3 enables it and marks it selected; other
        // values change nothing.
        switch (investingRecorderResult.getRedeem_flag()){

            case 0:
                viewHolder.setEnabled(R.id.tv_inves_new_state, true);
                viewHolder.setSelected(R.id.tv_inves_new_state, false);
                break;
            case 1:
                viewHolder.setEnabled(R.id.tv_inves_new_state,false);
                viewHolder.setSelected(R.id.tv_inves_new_state, false);
                break;
            case 2:
                viewHolder.setEnabled(R.id.tv_inves_new_state,false);
                viewHolder.setSelected(R.id.tv_inves_new_state, false);
                break;
            case 3:
                viewHolder.setEnabled(R.id.tv_inves_new_state, true);
                viewHolder.setSelected(R.id.tv_inves_new_state,true);

                break;
        }
        // Both ids are registered on every bind whatever the flag, so the activity's
        // onItemChildClick filters redeem taps by flag itself.
        viewHolder.addChildClickId(R.id.tv_inves_new_state);
        viewHolder.addChildClickId(R.id.rel_invest_detail);
    }


}
