/*
 * Binds ranking rows into the item_yesterday_earing layout: the member name, the income with a "¥
 * " prefix, and a rank. The rank shows as an image for rowId "01" to "03" and as text otherwise.
 */
package com.sytetor.financing.home.yeasterdayearning;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class YesterdayEarningAdapter extends BaseAdapter<YesterdayEarningBean> {
    public YesterdayEarningAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_yesterday_earing;
    }

    @Override
    public void convert(BaseViewHolder holder, YesterdayEarningBean yesterdayEarningBean, int position) {
        holder.setText(R.id.tv_name, yesterdayEarningBean.getMemberName());
        // The income is appended as returned by getIncome, with no number formatting; for example
        // "12.5" becomes "¥ 12.5".
        holder.setText(R.id.tv_money,"¥ " + yesterdayEarningBean.getIncome());
        // rowId is compared as an exact string, so "1" does not match "01" and falls through to
        // the text branch.
        String rowId = yesterdayEarningBean.getRowId();
        // Ranks 1 to 3 hide the number text and show a medal image in its place.
        if ("01".equals(rowId)){
            holder.setVisible(R.id.tv_number,false);
            holder.setVisible(R.id.iv_number,true);
            holder.setImageResource(R.id.iv_number,R.drawable.img_earning_top1);
            holder.setVisible(R.id.rel_divider,false);
        }else if ("02".equals(rowId)){
            holder.setVisible(R.id.tv_number,false);
            holder.setVisible(R.id.iv_number,true);
            holder.setImageResource(R.id.iv_number,R.drawable.img_earning_top2);
            holder.setVisible(R.id.rel_divider,false);
        }else if ("03".equals(rowId)){
            holder.setVisible(R.id.tv_number,false);
            holder.setVisible(R.id.iv_number,true);
            holder.setImageResource(R.id.iv_number,R.drawable.img_earning_top3);
            // Of all the branches, only rank "03" shows rel_divider, which separates the image
            // ranks from the text ranks.
            holder.setVisible(R.id.rel_divider,true);
        }else {
            // Holders are reused, so this branch resets all three views rather than relying on the
            // defaults. A rowId of "04" therefore shows as the text "04" with no image or divider.
            holder.setVisible(R.id.tv_number,true);
            holder.setVisible(R.id.iv_number,false);
            holder.setVisible(R.id.rel_divider,false);
            holder.setText(R.id.tv_number,yesterdayEarningBean.getRowId());
        }
    }
}
