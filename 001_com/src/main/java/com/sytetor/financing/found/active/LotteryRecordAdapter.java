/*
 * Binds each LotteryRecordBean to one row of item_lottery_record, showing the avatar, mobile,
 * creation date and state text. Every view is written on each bind, with an empty value when the
 * bean's value is empty. This way a reused row never keeps content from the item it showed before.
 */
package com.sytetor.financing.found.active;

import android.content.Context;
import android.text.TextUtils;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.active.LotteryRecordBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class LotteryRecordAdapter extends BaseAdapter<LotteryRecordBean>{

    public LotteryRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, LotteryRecordBean recordBean, int i) {
        // TextUtils.isEmpty treats null and "" alike, so either case passes null as the image url.
        if (!TextUtils.isEmpty(recordBean.getHeadImage())){
             holder.setImageUrl(R.id.iv_avr, recordBean.getHeadImage(), mContext);
        } else {
            holder.setImageUrl(R.id.iv_avr, null, mContext);
        }

        // The same pattern follows for each text field: a missing value is written as "" rather
        // than skipped.
        if (!TextUtils.isEmpty(recordBean.getMobile())){
            holder.setText(R.id.tv_phone, recordBean.getMobile());
        } else {
            holder.setText(R.id.tv_phone, "");
        }

        if(!TextUtils.isEmpty(recordBean.getCreateDate())){
            holder.setText(R.id.tv_date, recordBean.getCreateDate());
        } else {
            holder.setText(R.id.tv_date, "");
        }

        if(!TextUtils.isEmpty(recordBean.getStateStr())){
            holder.setText(R.id.tv_state, recordBean.getStateStr());
        } else {
            holder.setText(R.id.tv_state, "");
        }
    }

    /**
     * Every view type uses this single layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_lottery_record;
    }

}
