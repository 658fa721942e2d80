/*
 * Binds one ExceptionMoneyInfo per row: the name, the formatted amount, the start date cut to
 * month/day, and a remaining-days label whose text and colour depend on enjoyDays.
 */
package com.sytetor.financing.main.home.exceptionmoney;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseGroupNormalAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.ExceptionMoneyInfo;
import com.sytetor.financing.utils.CommonUtil;

public class ExceptionMoneyAdapter extends BaseGroupNormalAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Each list item is cast to ExceptionMoneyInfo, so the list may hold only that type.
        bindItem(holder, (ExceptionMoneyInfo) obj);
    }

    public ExceptionMoneyAdapter(int layoutRes) {
        super(layoutRes);
    }

    public void bindItem(BaseViewHolder holder, ExceptionMoneyInfo info) {
        holder.setText(R.id.tv_excepion_money_name, info.getActivityName());
        // The amount string is parsed as a double, so null or non-numeric text throws; the pattern
        // ###,##0.00 turns 1234.5 into 1,234.50.
        holder.setText(R.id.tv_excepion_money_money,
                CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(info.getAmount())));
        holder.setText(R.id.tv_excepion_money_time,
                CommonUtil.convertDate(info.getStartDate(), "yyyy-MM-dd", "MM/dd"));

        // enjoyDays is parsed for the test but shown as the raw string, so "07" passes as 7 and
        // displays as (07天); zero or below shows the ended label in colour A8A8A8.
        if (Integer.parseInt(info.getEnjoyDays()) <= 0) {
            holder.setText(R.id.tv_excepion_money_enjoydays, "(已结束)");
            holder.setTextColor(R.id.tv_excepion_money_enjoydays,
                    context.getResources().getColor(R.color.colorA8A8A8));
        } else {
            holder.setText(R.id.tv_excepion_money_enjoydays, "(" + info.getEnjoyDays() + "天)");
            holder.setTextColor(R.id.tv_excepion_money_enjoydays,
                    context.getResources().getColor(R.color.colorFF4657));
        }
    }
}
