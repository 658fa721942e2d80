/*
 * Binds a withdrawal card row and shrinks the balance text for large amounts so it fits.
 */
package com.sytetor.financing.main.account.bankcard;

import android.util.TypedValue;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.MyBankCard;

class BankCardWithdrawAdapter extends BaseControlAdapter {
	/**
	 * The money view's original text size in pixels, read from the first row bound; zero means it
	 * has not been read yet.
	 */
	private float defaultMoneySize;

	BankCardWithdrawAdapter(int viewTypeId) {
		super(viewTypeId);
	}

	@Override
	public void convert(BaseViewHolder viewHolder, Object data) {
		bindCard(viewHolder, (MyBankCard)data);
	}

	public void bindCard(BaseViewHolder holder, MyBankCard data) {
		holder.setText(R.id.tv_bankcard_name, data.getBankName());
		holder.setText(R.id.tv_bankcard_num, data.getCardNum());
		holder.setText(R.id.tv_bankcard_money, data.getMoney());
		holder.setImageUrl(R.id.img_bankcard_logo, data.getLogo(), context);
		TextView moneyTv = (TextView)holder.getView(R.id.tv_bankcard_money);
		if (defaultMoneySize == 0) {
			// Captured only once because rows bound later may already carry a reduced size.
			defaultMoneySize = moneyTv.getTextSize();
		}
		// Example: "12000000" gives 14sp, "1500000" gives 15sp and "500000" restores the original
		// size. A value that is not a number throws NumberFormatException.
		if (Double.parseDouble(data.getMoney()) > 9999999) {
			moneyTv.setTextSize(14);
		} else if (Double.parseDouble(data.getMoney()) > 999999) {
			moneyTv.setTextSize(15);
		} else {
			// Pixel units are needed because getTextSize returns pixels, while setTextSize(float)
			// alone would read the value as sp.
			moneyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultMoneySize);
		}
	}
}
