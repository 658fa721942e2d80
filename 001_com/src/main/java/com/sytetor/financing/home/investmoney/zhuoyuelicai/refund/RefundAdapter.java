/*
 * Binds each repayment-plan row of the item_refund layout: an installment label, a date, an amount
 * and a state text. The text colour depends on the repayment state, and only the first row gets a
 * top gap.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.RefundBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class RefundAdapter extends BaseAdapter<RefundBean> {

    public RefundAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_refund;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RefundBean data, int position) {

        // The installment number is wrapped as "第" + n + "期", so a staging number of 3 shows as
        // "第3期"; the amount below gets a "¥ " prefix in the same way.
        baseViewHolder.setText(R.id.tv_num,"第"+data.getStagingNumber()+"期");
        baseViewHolder.setText(R.id.tv_date,data.getReceivedPaymentTime());
        baseViewHolder.setText(R.id.tv_count,"¥ "+data.getReceivedPaymentAmount());
        baseViewHolder.setText(R.id.tv_state,data.getRepaymentStateValue());
        // Calling equals on the literal keeps a null state from throwing; null and every value
        // other than "1" take the black branch, and state "1" gets the somber colour on all four
        // texts.
        if ("1".equals(data.getRepaymentState())) {
            baseViewHolder.setTextColor(R.id.tv_num, ResUtil.getResColor(mContext, R.color.sys_color_somber));
            baseViewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(mContext, R.color.sys_color_somber));
            baseViewHolder.setTextColor(R.id.tv_count, ResUtil.getResColor(mContext, R.color.sys_color_somber));
            baseViewHolder.setTextColor(R.id.tv_state, ResUtil.getResColor(mContext, R.color.sys_color_somber));
        }else {
            baseViewHolder.setTextColor(R.id.tv_num, ResUtil.getResColor(mContext, R.color.sys_color_font_black));
            baseViewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(mContext, R.color.sys_color_font_black));
            baseViewHolder.setTextColor(R.id.tv_count, ResUtil.getResColor(mContext, R.color.sys_color_font_black));
            baseViewHolder.setTextColor(R.id.tv_state, ResUtil.getResColor(mContext, R.color.sys_color_font_black));
        }


        // This cast assumes the row root's layout params are RecyclerView.LayoutParams, which
        // holds for views the RecyclerView lays out.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseViewHolder.rootView.getLayoutParams();
        // Rows are recycled, so the margin is reset to 0 for every other position; without that
        // reset, a recycled first-row view would keep its 10dp gap further down the list.
        if(position == 0){
            params.topMargin= DisplayUtil.dip2px(mContext,10.0f);
        }else{
            params.topMargin= 0;
        }
    }
}
