/*
 * Network-error row item: it inflates layout_net_error, starts with a new NetErrorBean as its
 * data, and binds only that bean's title into tv_net_error_title.
 */
package com.sytetor.financing.common.widget.rv.item;

import com.sytetor.financing.R;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class NormalErrorItem extends BaseLayoutItem<NetErrorBean> {

    public NormalErrorItem() {
        super.setData(new NetErrorBean());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, NetErrorBean netErrorBean, int position) {
        baseViewHolder.setText(R.id.tv_net_error_title, netErrorBean.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_net_error;
    }
}
