/*
 * Binds each bound-card row: bank name, masked card number, card type, logo, a background tint and
 * the state of the unbind button. The phone and unbind buttons and the footer's add-card area are
 * registered as child clicks, which BankCardActivity.onCardClicked tells apart by view id.
 */
package com.sytetor.financing.main.account.bankcard;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.MyBankCard;
import com.sytetor.financing.utils.CommonUtil;

class BankCardAdapter extends BaseControlAdapter {
	BankCardAdapter(int viewTypeId) {
		super(viewTypeId);
	}

	@Override
	public void convert(BaseViewHolder viewHolder, Object data) {
		bindCard(viewHolder, (MyBankCard)data);
	}

	public void bindCard(BaseViewHolder holder, MyBankCard data) {
		holder.setText(R.id.tv_bankcard_name, data.getBankName());
		holder.setText(R.id.tv_bankcard_num, CommonUtil.maskNumber(data.getCardNum()));
		holder.setText(R.id.tv_bankcard_type, data.getCardType());
		holder.setImageUrl(R.id.img_bankcard_logo, data.getLogo(), context);
		// The row background must be a GradientDrawable; its color is changed in place.
		GradientDrawable gd1 = (GradientDrawable)holder.getView(R.id.ll_bank_card).getBackground();
		// An empty color falls back to the default red; a non-empty value of any length other than
		// six leaves the drawable's current color as it is.
		if (!"".equals(data.getBgColor())) {
			if (data.getBgColor().length() == 6) {
				// Six hex digits such as "1A2B3C" become "#1A2B3C".
				gd1.setColor(Color.parseColor("#"+data.getBgColor()));
			}
		} else {
			gd1.setColor(Color.parseColor("#ff4657"));
		}
		// Only flag "1" enables unbinding; any other value greys the button to 40% opacity and
		// disables it.
		if ("1".equals(data.getUnbindFlag())) {
			holder.getView(R.id.ll_bc_jiebang).setAlpha(1f);
			holder.getView(R.id.ll_bc_jiebang).setEnabled(true);
		} else {
			holder.getView(R.id.ll_bc_jiebang).setAlpha(0.4f);
			holder.getView(R.id.ll_bc_jiebang).setEnabled(false);
		}

		holder.addOnClickListener(R.id.ll_bc_phone);
		holder.addOnClickListener(R.id.ll_bc_jiebang);
	}

	@Override
	protected void convertFooter(BaseViewHolder baseViewHolder, Object data) {
			baseViewHolder.addOnClickListener(R.id.rel_add_bankcard);
	}
}
