/*
 * Adapter for the record list, grouped under sticky year headers. bindData writes the year text
 * for a header, and convert fills one row with the name, amount and date. Rows flagged as
 * reservations are styled differently.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import android.content.Context;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.widget.rv.adapter.StickyNormalAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class JiQianBaoRecorderAdapter extends StickyNormalAdapter<InvestingRecorderResult> {

    public JiQianBaoRecorderAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseViewHolder holder, InvestingRecorderResult data) {
        // The header text is rebuilt from headerId, the year set by the activity's ListChanger,
        // rather than read back from the stored sticky description.
        holder.setText(R.id.tv_sticky, data.getHeaderId() + "年（单位:元）");
    }

    @Override
    public void convert(BaseViewHolder holder, InvestingRecorderResult data, int position) {

        holder.setText(R.id.tv_invest_type_huo, data.getMoneyManageName());
        if (!StrOperationUtil.isEmpty(data.getBuyMoney())) {
            // parseDouble throws on a non-numeric amount; an empty amount leaves the view's text
            // unchanged.
            holder.setText(R.id.tv_invest_money_huo, Arith.numberFormatTo3Split(Double.parseDouble(data.getBuyMoney())));
        }

        String reservation = data.getIsReservation();
        if (!StrOperationUtil.isEmpty(reservation) && "1".equals(reservation)) {

            // Both branches set the date visibility and the money colour explicitly, so a recycled
            // holder never keeps the previous row's style.
            holder.setVisible(R.id.tv_invest_date_huo, false);
            holder.setTextColor(R.id.tv_invest_money_huo, ResUtil.getResColor(mContext, R.color.color_11AB6B));

        } else {

            holder.setVisible(R.id.tv_invest_date_huo, true);
            holder.setTextColor(R.id.tv_invest_money_huo, ResUtil.getResColor(mContext, R.color.sys_color_font_black));

            // Dates are shown as month/day and hour:minute, with two spaces between date and time.
            holder.setText(R.id.tv_invest_date_huo, DateUtil.format(data.getBuyDatetime(), "MM/dd  HH:mm"));
        }
    }

    @Override
    public int getItemLayoutId(int isSticky) {
        // isSticky is ignored, so every row uses the same layout.
        return R.layout.item_invest_recorder_huo;
    }
}
