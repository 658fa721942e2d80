/*
 * Binds one sign-in record row. The date cell shows "今日" when the record's signin date is today;
 * otherwise it shows that date reformatted from yyyy-MM-dd to the M月d日 pattern. The earning cell
 * shows the amount after a "¥ " prefix.
 */
package com.sytetor.financing.found.sign.item;

import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.sign.SignRecordBean;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class SignRecordItem extends BaseLayoutItem<SignRecordBean> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SignRecordBean data, int position) {
        holder.setText(R.id.tv_sign_date, TimeFromatUtil.isToday(data.getSigninDate())?"今日":TimeFromatUtil.getDateStrAfterChange(data.getSigninDate(),"yyyy-MM-dd","M月d日"));
        holder.setText(R.id.tv_sign_earning, "¥ "+data.getAmount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_record;
    }
}
