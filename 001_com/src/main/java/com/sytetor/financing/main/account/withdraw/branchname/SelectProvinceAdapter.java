/*
 * Adapter for the province and city lists, which share one item type and one row layout. A mode
 * fixed at construction picks the text: 0 shows each item's province, any other value shows its
 * city. Rows are recycled through a ViewHolder stored as the view tag, and the given list is used
 * directly rather than copied.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.entity.LiquidProvinceItem;

import java.util.ArrayList;

public class SelectProvinceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LiquidProvinceItem> items;
    /**
     * Only 0 selects province text; every other value, not just 1, selects city text.
     */
    private int mode=0;//0省1城市

    public SelectProvinceAdapter(Context context,ArrayList<LiquidProvinceItem> items,int mode){
        this.context=context;
        this.items=items;
        this.mode=mode;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a position.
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
        LiquidProvinceItem item = items.get(position);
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
        // The text is set on every call, including reused rows, so a recycled row never keeps
        // another item's name.
        if(mode==0){
            holder.text.setText(item.getProvince());
        }else{
            holder.text.setText(item.getCity());
        }

        return convertView;
    }

    private class ViewHolder {
        TextView text;
    }
}
