/*
 * Fills each row of the project list from an InvestingCompanyBean, using the
 * item_invest_recorder_company layout for every position. Each row shows the company name, the
 * matching start date and the matching money. Only the first row gets a large top margin, so the
 * list starts below a gap.
 */
package com.sytetor.financing.home.investmoney.projectlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class InvestingCompanyAdapter extends BaseAdapter<InvestingCompanyBean> {
    InvestingCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, InvestingCompanyBean bean, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getRootView().getLayoutParams();
        // Rows other than the first must be set back to zero. RecyclerView reuses row views, so a
        // view first bound at position 0 would otherwise keep its large margin.
        if(position == 0) {
            layoutParams.topMargin = ResUtil.getResDimensionPixelOffset(mContext, R.dimen.sys_margin_large);
        } else {
            layoutParams.topMargin = 0;
        }
        holder.setText(R.id.tv_invest_type_company,bean.getCompanyName());
        // The start date is shown as month and day only, using the "MM/dd" pattern.
        holder.setText(R.id.tv_invest_date_company,DateUtil.format(bean.getMatchingStartDate(), "MM/dd"));
        holder.setText(R.id.tv_invest_money_company,bean.getMatchingMoney());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_invest_recorder_company;
    }
}
