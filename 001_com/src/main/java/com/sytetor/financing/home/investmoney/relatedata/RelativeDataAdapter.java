/*
 * Shows each image URL string as one row of item_invest_recorder_relativedata. The URL is loaded
 * into the data_img view with the adapter's context, and every row uses the same layout.
 */
package com.sytetor.financing.home.investmoney.relatedata;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class RelativeDataAdapter extends BaseAdapter<String> {
    public RelativeDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        holder.setImageUrl(R.id.data_img,item,mContext);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_invest_recorder_relativedata;
    }
}
