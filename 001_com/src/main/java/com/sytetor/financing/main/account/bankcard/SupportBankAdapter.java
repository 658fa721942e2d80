/*
 * Binds one supported bank row: the bank name, its logo and one line with the per-transaction and
 * daily limits separated by a tab.
 */
package com.sytetor.financing.main.account.bankcard;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.SupportBank;

class SupportBankAdapter extends BaseControlAdapter {
	SupportBankAdapter(int viewTypeId) {
		super(viewTypeId);
	}

	@Override
	public void convert(BaseViewHolder viewHolder, Object data) {
		bindBank(viewHolder, (SupportBank)data);
	}

	public void bindBank(BaseViewHolder holder, SupportBank data) {
		holder.setText(R.id.tv_support_bank, data.getBankName());
		// Both limits are shown exactly as returned, without formatting.
		holder.setText(R.id.tv_support_xe, "单笔限额:"+data.getLimitSingle()+"\t 单日限额:"+data.getLimitDay());
		holder.setImageUrl(R.id.img_support_bank, data.getLogo(), context);
	}
}
