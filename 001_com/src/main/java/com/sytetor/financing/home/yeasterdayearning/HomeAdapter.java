/*
 * Binds investment products into home-page list rows using the item_product layout. Each bind
 * hides the rob-invest button and the circular progress view, then passes the same holder to
 * HomeInvestEntityApplier, which fills the row from the bean.
 */
package com.sytetor.financing.home.yeasterdayearning;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.home.HomeInvestEntityApplier;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class HomeAdapter extends BaseAdapter<InvestBean> {
    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_product;
    }

    @Override
    public void convert(BaseViewHolder holder, InvestBean investBean, int position) {
        // These two views are hidden before the applier runs, and the applier writes to this same
        // holder.
        holder.setVisible(R.id.tv_rob_invest, false);
        holder.setVisible(R.id.circle_progress, false);
        new HomeInvestEntityApplier(holder).apply(investBean);
    }
}
