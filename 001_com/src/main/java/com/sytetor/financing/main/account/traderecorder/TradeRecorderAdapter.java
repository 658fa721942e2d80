/*
 * Binds a trade record row in one of two layouts. bindItem uses the header binding when the
 * record's type equals the header layout id set by RecordAllFragment, and the normal binding
 * otherwise. Both bindings show the trade type, a converted date and a formatted amount, and the
 * normal one also colours the amount by state.
 */
package com.sytetor.financing.main.account.traderecorder;

import android.text.TextUtils;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseGroupNormalAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.TradeRecoderAll;
import com.sytetor.financing.utils.CommonUtil;

public class TradeRecorderAdapter extends BaseGroupNormalAdapter {

	public TradeRecorderAdapter(int layoutId) {
		super(layoutId);
	}


	@Override
	public void convert(BaseViewHolder viewHolder, Object item) {
		bindItem(viewHolder, (TradeRecoderAll) item);
		
	}

	public void bindItem(BaseViewHolder holder, TradeRecoderAll record) {
		if (null != record && record.getType() == R.layout.adapter_trade_recoder_header){
			holder.setText(R.id.tv_tradeing_name,record.getTradeType());
			if (!TextUtils.isEmpty(record.getTradeMoney())) {
				holder.setText(R.id.tv_tradeing_date,CommonUtil.convertDate(record.getTradeMoney(), "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
			}
			if (!TextUtils.isEmpty(record.getTradeTime())){
				// Double.parseDouble throws on non-numeric text. Under DecimalFormat rules, this
				// pattern turns 1234.5 into 1,234.50.
				holder.setText(R.id.tv_tradeing_money, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(record.getTradeTime())));
			}
			holder.setText(R.id.tv_tradeing_time,"预计"+ record.getDetail() + "分钟完成");
			return;
		}
		String date = record.getTradeMoney();
		String money = record.getTradeTime();
		holder.setText(R.id.tv_trade_type, record.getTradeType());
		// CommonUtil converts the text from yyyy-MM-dd HH:mm:ss to MM/dd  HH:mm; an empty value
		// leaves the view's current text unchanged.
		if (!TextUtils.isEmpty(date)) {
			holder.setText(R.id.tv_trade_date,CommonUtil.convertDate(date, "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
		}
		if (!TextUtils.isEmpty(money)) {
			holder.setText(R.id.tv_trade_money, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(money)));
		}
		// Every branch sets a colour, so a reused row never keeps the previous record's colour.
		// States 0 and 5 get color11AB6B, state 2 gets colorFF4657, and all others get black.
		if (record.getState() == 0 || record.getState() == 5) {
			holder.setTextColor(R.id.tv_trade_money,context.getResources().getColor(R.color.color11AB6B));
		}else if(record.getState() == 2){
			holder.setTextColor(R.id.tv_trade_money,context.getResources().getColor(R.color.colorFF4657));
		}else{
			holder.setTextColor(R.id.tv_trade_money,context.getResources().getColor(R.color.color_black));
		}
	}
}
