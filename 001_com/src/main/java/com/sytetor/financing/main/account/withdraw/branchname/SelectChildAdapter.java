/*
 * Backs a ListView with child bank branch items, showing each item's bankName in a one-TextView
 * row layout. On first inflation a ViewHolder caching that TextView is stored as the row's tag,
 * and recycled rows read it back instead of searching again. The adapter keeps the list reference
 * it is given rather than a copy, so edits to that same list show after notifyDataSetChanged.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.entity.LiquidChildBankItem;

import java.util.ArrayList;

class SelectChildAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LiquidChildBankItem> items;

    SelectChildAdapter(Context context,ArrayList<LiquidChildBankItem> items){
        this.context=context;
        this.items=items;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so ListView asks getView and getItem for no positions.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiquidChildBankItem item = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.adapter_account_liquid_select_province, null);

            holder.text = (TextView) convertView
                    .findViewById(R.id.tv_tx_zhmc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(item.bankName);
        return convertView;
    }

    private class ViewHolder {
        TextView text;
    }
}
