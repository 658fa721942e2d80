/*
 * Fills a list of product attribute rows, each showing a label and a value in the item_hint_next
 * layout. When both the adapter's hint type and the row's type are "0", the value is wrapped as
 * 剩余<value>元 with the value coloured; every other row shows the bare value.
 */
package com.sytetor.financing.invest.detail;

import android.content.Context;
import android.graphics.Color;

import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.ProductDetailAttrBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class InvestDetailHintAdapter extends BaseAdapter<ProductDetailAttrBean> {

	/**
	 * Fixed per adapter and compared with "0" for every row.
	 */
	private String hintType;

	public InvestDetailHintAdapter(Context context, String hintType) {
		super(context);
		this.hintType = hintType;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_hint_next;
	}

	@Override
	public void convert(BaseViewHolder holder, ProductDetailAttrBean data, int position) {
		holder.setText(R.id.tv_hint_next_left, data.getItems());
		if("0".equals(data.getType())&&"0".equals(hintType)){
			holder.setText(R.id.tv_hint_next_des, SpannableStringUtils.getBuilder(mContext, "剩余").append(data.getValue1())
					.setForegroundColor(Color.parseColor("#F4584D")).append("元").create());
		}else{
			holder.setText(R.id.tv_hint_next_des,data.getValue1());
		}
	}
}
