/*
 * Binds one transfer item: the promised rate with its fraction styled separately, the reward-rate
 * line, remaining days and amount. Colors depend on whether the item's state is "1".
 */
package com.sytetor.financing.invest.santou;

import android.content.Context;

import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.SanTouBeanResult;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class SanTouListAdapter extends BaseAdapter<SanTouBeanResult.SanTouListBean> {

    public SanTouListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_product_santou;
    }


    @Override
    public void convert(BaseViewHolder holder, SanTouBeanResult.SanTouListBean bean, int pos) {
        // rate must be non-null and contain a ".", because the integer/fraction split below uses
        // indexOf on it.
        String rate = bean.getPromisYearRate();
        String floatRate = bean.getRewardRate();
        int mainColor, assistantColor;

        // State "1" gets a red main color and a light gray assistant color. Any other state,
        // including null, greys both out with the same somber color.
        if ("1".equals(bean.getState())) {
            mainColor = ResUtil.getResColor(mContext, R.color.sys_color_help_red);
            assistantColor = ResUtil.getResColor(mContext, R.color.sys_color_font_light_gray);
        } else {
            mainColor = ResUtil.getResColor(mContext, R.color.sys_color_font_somber);
            assistantColor = ResUtil.getResColor(mContext, R.color.sys_color_font_somber);
        }
        holder.setTextColor(R.id.tv_santou_rate, mainColor);
        holder.setTextColor(R.id.tv_santou_float_rate, assistantColor);
        // For example, "8.50" is built as "8", ".50", " " and "%", with the size calls after each
        // append giving the pieces different sizes.
        holder.setText(R.id.tv_santou_rate,
                SpannableStringUtils.getBuilder(mContext, rate.substring(0, rate.indexOf(".")))
                        .append(rate.substring(rate.indexOf("."), rate.length()))
                        .setTextSize(DisplayUtil.dip2px(mContext, 20)).append(" ")
                        .setTextSize(DisplayUtil.dip2px(mContext, 15)).append("%").setTextSize(DisplayUtil.dip2px(mContext, 20)).create());
        // With a reward rate of "1.2", this shows "活动奖励 +1.2%", and the appended suffix takes the
        // main color.
        holder.setText(R.id.tv_santou_float_rate,
                SpannableStringUtils.getBuilder(mContext, "活动奖励")
                        .append(" +"+ floatRate + "%").setForegroundColor(mainColor).create());

        // The raw remaining-day value is shown with "天" appended, so 30 becomes "30天".
        holder.setText(R.id.tv_santou_date, bean.getDebtRemainingDay()+"天");
        holder.setText(R.id.tv_santou_money, bean.getRedeemMoney());
    }
}
