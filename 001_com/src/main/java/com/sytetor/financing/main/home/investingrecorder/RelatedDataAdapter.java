/*
 * Shows each related-document URL as an image in the row's data_img view by handing it to the view
 * holder's image loader.
 */
package com.sytetor.financing.main.home.investingrecorder;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;

/**
 * DES:相关资料的适配器
 */
class RelatedDataAdapter extends BaseControlAdapter {

    RelatedDataAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // Every item must be a String URL, because the cast fails for any other type.
        bindImage(holder, (String) data);
    }

    public void bindImage(BaseViewHolder holder, String imageUrl) {
        holder.setImageUrl(R.id.data_img, imageUrl, context);
    }

}
