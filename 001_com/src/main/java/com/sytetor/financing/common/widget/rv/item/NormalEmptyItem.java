/*
 * Empty-list row item: it inflates layout_empty, starts with a new EmptyBean as its data, and
 * binds only that bean's title into tv_empty_title.
 */
package com.sytetor.financing.common.widget.rv.item;

import com.sytetor.financing.R;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class NormalEmptyItem extends BaseLayoutItem<EmptyBean> {

    public NormalEmptyItem() {
        super.setData(new EmptyBean());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, EmptyBean emptyBean, int position) {
        baseViewHolder.setText(R.id.tv_empty_title, emptyBean.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty;
    }
}
