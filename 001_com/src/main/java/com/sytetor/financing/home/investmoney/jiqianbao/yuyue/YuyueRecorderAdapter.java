/*
 * Renders each reservation record as a row showing its creation time and reserved amount, with one
 * item layout for every view type. Only the row at position 0 gets the large top margin, which
 * spaces the list from the top.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.YuyueBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class YuyueRecorderAdapter extends BaseAdapter<YuyueBean> {

    public YuyueRecorderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_yuyue_recorder;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, YuyueBean item, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.getRootView().getLayoutParams();
        // Holders are reused, so every other position resets the margin to 0. Without the reset, a
        // holder that once showed the first row would keep the large margin further down the list.
        if (position==0)layoutParams.topMargin = ResUtil.getResDimensionPixelOffset(mContext,R.dimen.sys_margin_large);
        else layoutParams.topMargin = 0;
        // The creation time is formatted as month/day, then two spaces, then hour:minute.
        viewHolder.setText(R.id.tv_date_time,DateUtil.format(item.getCreateTime(),  "MM/dd  HH:mm"));
        viewHolder.setText(R.id.tv_account, item.getReservationAmount());
    }
}
