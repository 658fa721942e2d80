/*
 * Adapter for the upper detail list. Each InvestAttrsBean becomes one row of the same item layout,
 * with getItems shown as the key and getValue as the value.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestAttrsBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class ProjectDetailAdapter extends BaseAdapter<InvestAttrsBean> {

    public ProjectDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invest_record_detail;
    }

    @Override
    public void convert(BaseViewHolder holder, InvestAttrsBean bean, int position) {
        holder.setText(R.id.tv_key, bean.getItems());
        holder.setText(R.id.tv_value, bean.getValue());
    }
}
