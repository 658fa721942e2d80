/*
 * Supplies the rows of the invest product list. Each row inflates item_product, and convert passes
 * the row's holder to an AdapterInvestEntityApplier, which fills it from the InvestBean at that
 * position.
 */
package com.sytetor.financing.invest;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * 投资列表
 */
public class InvestAdapter extends BaseAdapter<InvestBean> {

    public InvestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_product;
    }

    @Override
    public void convert(BaseViewHolder defViewHolder, InvestBean entity, int position) {
        // A fresh applier is made for each bind, so nothing is carried from one row to the next.
        new AdapterInvestEntityApplier(defViewHolder).apply(entity);
    }
}
