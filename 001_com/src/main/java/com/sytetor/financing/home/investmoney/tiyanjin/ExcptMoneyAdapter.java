/*
 * Renders each ExceptionMoneyResult row with its activity name, start date, formatted amount and
 * remaining days, plus a sticky header that shows the year stored in its header id.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import android.content.Context;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.ExceptionMoneyResult;
import com.sytetor.financing.common.widget.rv.adapter.StickyNormalAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class ExcptMoneyAdapter extends StickyNormalAdapter<ExceptionMoneyResult> {
    ExcptMoneyAdapter(Context c) {
        super(c);
    }

    @Override
    public void bindData(BaseViewHolder helper, ExceptionMoneyResult item) {
        helper.setText(R.id.tv_sticky, item.getHeaderId()+"年（单位:元）");

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invest_recorder_tiyanjin;
    }

    @Override
    public void convert(BaseViewHolder helper, ExceptionMoneyResult item, int position) {
        helper.setText(R.id.tv_excpt_type, item.getActivityname());
        // Only month and day are shown; the year appears in the sticky header.
        helper.setText(R.id.tv_excpt_date, DateUtil.format(item.getStartdate(),"MM/dd"));
        // Double.parseDouble throws if the amount is empty or not numeric.
        helper.setText(R.id.tv_excpt_money, Arith.numberFormatTo3Split(Double.parseDouble(item.getAmount())));
        // Integer.parseInt throws on a non-integer value. For example, "0" or "-3" shows "(已结束)"
        // in light gray, while "5" shows "(5天)" in red.
        if (Integer.parseInt(item.getEnjoyDays()) <= 0) {
            helper.setText(R.id.tv_excpt_money_enjoydays, "(已结束)");
            helper.setTextColor(R.id.tv_excpt_money_enjoydays, mContext.getResources().getColor(R.color.sys_color_font_light_gray));
        } else {
            helper.setText(R.id.tv_excpt_money_enjoydays, "(" + item.getEnjoyDays() + "天)");
            helper.setTextColor(R.id.tv_excpt_money_enjoydays, mContext.getResources().getColor(R.color.sys_color_font_red));

        }
    }


}
