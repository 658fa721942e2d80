/*
 * Renders each InvestingRecorderResult as a row showing its name, amount, rate, expected return
 * and interest period, with a per-year sticky header. convert fills the row and registers the
 * detail area as a child click target, which the activity handles.
 */
package com.sytetor.financing.home.investmoney.santou;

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

public class SantouRecorderAdapter extends StickyNormalAdapter<InvestingRecorderResult> {
    public SantouRecorderAdapter(Context c) {
        super(c);
    }

    @Override
    public void bindData(BaseViewHolder helper, InvestingRecorderResult item) {
        // Builds the header label from the header id that the activity's list changer set from the
        // creation year.
        helper.setText(R.id.tv_sticky, item.getHeaderId()+"年（单位:元）");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invest_recorder_ding;
    }

    @Override
    public void convert(BaseViewHolder helper, InvestingRecorderResult item, int position) {
        helper.setVisible(R.id.tv_investing_hkjh, false);
        if (!TextUtils.isEmpty(item.getMoneyManageName())) {
            helper.setText(R.id.tv_invest_type_ding, item.getMoneyManageName());
        }

        if (!TextUtils.isEmpty(item.getBuyMoney())) {
            // Double.parseDouble throws on a non-numeric amount; the empty check only guards
            // against an empty string.
            helper.setText(R.id.tv_invest_money_ding, Arith.numberFormatTo3Split(Double.parseDouble(item.getBuyMoney())));
        }

        // The base and floating rates are added before Arith.noRoundTo formats them, and the
        // reward rate is appended as-is: for example "8" and "0.5" are summed to 8.5, then "+",
        // the reward rate and "%". Neither rate is checked for empty, so a missing value throws
        // here.
        helper.setText(R.id.tv_invest_rate_ding, "协议约定利率：" + Arith.noRoundTo(Double.parseDouble(item.getYeaRateShow()) + Double.parseDouble(item.getFloatingRateShow())) + "+" + item.getRewardRate() + "%");

        String earn = "预计获得：" + item.getExpectedReturn();
        if (!TextUtils.isEmpty(item.getExpectedReturn())) {
            // Index 5 is the length of the five-character prefix, so only the expected return
            // after it is coloured.
            helper.setText(R.id.tv_invest_earn_ding, StrOperationUtil.setSpanColor(earn, 5, earn.length(), Color.parseColor("#0F8CD7")));
        }

        // An end time containing "满标" is shown as-is in place of a date range;
        // getEndinInterestTime must not be null here.
        if (item.getEndinInterestTime().contains("满标")) {
            helper.setText(R.id.tv_invest_date_ding, item.getEndinInterestTime());
        } else {
            helper.setText(R.id.tv_invest_date_ding, DateUtil.format(item.getStartinInterestTime(), "yyyy/MM/dd") + " - " + DateUtil.format(item.getEndinInterestTime(), "yyyy/MM/dd"));
        }

        helper.addChildClickId(R.id.rel_invest_detail);
    }


}
