/*
 * Lists the rate options of the calculator popup, with one item_found_calculate_pop row per
 * CalculateResult.Calculate.
 */
package com.sytetor.financing.found.calculate;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.caclulate.CalculateResult;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class CalculateAdapter extends BaseAdapter<CalculateResult.Calculate> {

    public CalculateAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder helper, CalculateResult.Calculate item, int position) {
        // The rate string is shown as given with a percent sign, so "8.5" appears as "8.5%". The
        // day count is not shown and is read by the fragment's click handler.
        helper.setText(R.id.tv_rate_one, item.getRate() + "%");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_found_calculate_pop;
    }
}
