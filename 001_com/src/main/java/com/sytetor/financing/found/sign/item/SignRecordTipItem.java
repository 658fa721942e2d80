/*
 * Binds a reward tip row in the sign-in record list. It writes into the same two view ids as the
 * normal record row, but inside its own tip layout. The date slot gets the reward remark and the
 * earning slot gets the reward card name.
 */
package com.sytetor.financing.found.sign.item;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.sign.SignRecordBean;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class SignRecordTipItem extends BaseLayoutItem<SignRecordBean> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SignRecordBean data, int position) {
        holder.setText(R.id.tv_sign_date, data.getRewardRemark());
        holder.setText(R.id.tv_sign_earning, data.getRewardCardName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_record_tip;
    }
}
