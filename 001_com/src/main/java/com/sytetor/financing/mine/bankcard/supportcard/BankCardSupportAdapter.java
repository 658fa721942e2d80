/*
 * Fills each supported-bank row with the bank name, a limits line and a logo loaded from its URL.
 * For limitSingle 5000 and limitDay 20000, the second line reads 单笔限额:5000, then a tab, then
 * 单日限额:20000. Every row uses one layout, whatever the view type.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.bankcard.SupportBank;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class BankCardSupportAdapter extends BaseAdapter<SupportBank> {

    public BankCardSupportAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, SupportBank bank, int position) {
        holder.setText(R.id.tv_support_bank, bank.getBankName());
        holder.setText(R.id.tv_support_xe, "单笔限额:" + bank.getLimitSingle() +"\t 单日限额:" + bank.getLimitDay());
        holder.setImageUrl(R.id.img_support_bank, bank.getLogo(), mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_account_bankcard_support;
    }
}
