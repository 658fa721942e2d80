/*
 * Turns each TermeProjectDetailAttrBean into one row with a name and a value for the project
 * detail list. The name is set as plain text. The value is parsed with Html.fromHtml, so tags sent
 * by the server show as formatting, not as literal text.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import android.content.Context;
import android.text.Html;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailAttrBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class TermeProjectDetailAdapter extends BaseAdapter<TermeProjectDetailAttrBean> {

    public TermeProjectDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_terme_project_detail;
    }

    @Override
    public void convert(BaseViewHolder holder, TermeProjectDetailAttrBean t, int position) {
        holder.setText(R.id.tv_atribute_name, t.getItems());
        holder.setText(R.id.tv_atribute_value, Html.fromHtml(t.getValue()));
    }
}
