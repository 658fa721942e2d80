/*
 * Recycler adapter that binds each instruction entry to the item layout, writing its items text
 * and its value1 text into two text views.
 */
package com.sytetor.financing.invest.instruction;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.instruction.ProductionInstructionBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class ProductionInstructionAdapter extends BaseAdapter<ProductionInstructionBean> {

    public ProductionInstructionAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, ProductionInstructionBean instruction, int position) {
        holder.setText(R.id.tv_item, instruction.getItems());
        holder.setText(R.id.tv_value, instruction.getValue1());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses the same layout whatever viewType is passed.
        return R.layout.item_product_instruction;
    }

}
