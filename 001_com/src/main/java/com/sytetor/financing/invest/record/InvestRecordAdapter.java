/*
 * Binds one lending record into the item layout: name, amount, purchase time, and an optional
 * lucky-number row with an image. It also sets a top margin on the first row and clears it on
 * every other row.
 */
package com.sytetor.financing.invest.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.record.InvestRecordBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class InvestRecordAdapter extends BaseAdapter<InvestRecordBean> {

    public InvestRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_invest_record;
    }


    /**
     * Both margin branches are needed because holders are recycled, so a view that was first at
     * position 0 may later be bound at another position.
     */
    @Override
    public void convert(BaseViewHolder holder, InvestRecordBean bean, int pos) {

        // only the first item gets a top margin
        if (0 == pos) {
            View view = holder.getRootView();
            ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin = ResUtil.getResDimensionPixelOffset(mContext, R.dimen.sys_margin);
            // Assigning the same params again makes the view take the modified margin into account
            // on its next layout.
            view.setLayoutParams(view.getLayoutParams());

        } else {
            // Resetting to 0 stops a recycled former first row from keeping its extra top spacing.
            View view = holder.getRootView();
            ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin = 0;
            view.setLayoutParams(view.getLayoutParams());
        }

        holder.setText(R.id.tv_name, bean.getInvestPersonName());
        holder.setText(R.id.tv_money, bean.getBuyMoney());
        // The pattern puts two spaces between the date and the time.
        holder.setText(R.id.tv_date, DateUtil.format(bean.getBuyDatetime(), "yyyy/MM/dd  HH:mm"));

        // The luck row is hidden with GONE rather than left as-is, so a recycled row never shows
        // another record's number or image.
        if (!StrOperationUtil.isEmpty(bean.getLuckNum())) {
            holder.getView(R.id.rel_luck).setVisibility(View.VISIBLE);
            holder.setImageUrl(R.id.img_luck, bean.getImglogo(), mContext);
            holder.setText(R.id.tv_luck_number, bean.getLuckNum());
        } else {
            holder.getView(R.id.rel_luck).setVisibility(View.GONE);
        }


    }
}
