/*
 * Binds coupon cards into the picker list, using item_rate_card for every row and handing the card
 * drawing to CardApplier.
 */
package com.sytetor.financing.invest.invest.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.financing.found.card.CardApplier;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class RateCardInvestAdapter extends BaseAdapter<RateCardBean> {

    public RateCardInvestAdapter(Context context) {
        super(context);

    }

    @Override
    public void convert(BaseViewHolder holder, RateCardBean card, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getRootView().getLayoutParams();
        // Only row 0 gets the large top margin, and other rows are reset to 0 because a recycled
        // view may still carry row 0's margin.
        if (position == 0) {
            lp.topMargin = ResUtil.getResDimensionPixelOffset(mContext, R.dimen.sys_margin_large);
        } else {
            lp.topMargin = 0;
        }
        holder.getRootView().setLayoutParams(lp);

        CardApplier cardApplier = new CardApplier(holder);
        // Status "2" cards go through bindQuanDefault, matching the activity, which refuses to
        // return them.
        if ("2".equals(card.getStatus())) {
            cardApplier.bindQuanDefault(card);
        } else {
            cardApplier.applyCard(card);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rate_card;
    }
}
