/*
 * Binds each RateCardBean into an item_rate_card row of a RecyclerView list. It sets the row's top
 * margin and the card-name text size, then hands the item to CardApplier to fill in the rest of
 * the card.
 */
package com.sytetor.financing.found.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class RateCardAdapter extends BaseAdapter<RateCardBean> {

    public RateCardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rate_card;
    }

    @Override
    public void convert(BaseViewHolder holder, RateCardBean item, int position) {
        // The root view's params are cast to RecyclerView.LayoutParams, so the item layout must be
        // attached to a RecyclerView. The changed margin is written back below.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getRootView().getLayoutParams();
        // 设置顶部的间距
        if(position == 0){
            lp.topMargin = ResUtil.getResDimensionPixelOffset(mContext,R.dimen.sys_margin_large);
        }else {
            // Holders are recycled, so every other position resets the margin to 0. Without this,
            // a view once bound at position 0 would keep its extra gap.
            lp.topMargin = 0;
        }

        // 根据文字长度,设置字体大小
        RateCardBean rateCardBean = getItem(position);
        int length = rateCardBean.getCardName().length();
        // Names longer than eight characters get 15 sp and shorter ones get 17 sp. A 9-character
        // name gets 15 and an 8-character name gets 17.
        if(length > 8){
            ((TextView)(holder.getView(R.id.tv_card_name))).setTextSize(15);
        }else {
            ((TextView)holder.getView(R.id.tv_card_name)).setTextSize(17);
        }

        // Reassigning the params makes the view apply the new top margin.
        holder.getRootView().setLayoutParams(lp);

        // 设置UI
        new CardApplier(holder).applyCard(item);
    }
}
