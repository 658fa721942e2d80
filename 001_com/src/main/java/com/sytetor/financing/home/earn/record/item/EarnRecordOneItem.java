/*
 * Renders a top-level, expandable earnings-record row. The bean's left string is reformatted as a
 * month/day date and its right string is shown after a plus sign. The bean's child list becomes
 * EarnRecordTwoItem children under this group.
 */
package com.sytetor.financing.home.earn.record.item;

import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.grecycleview.adapter.tree.ItemHelperFactory;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

public class EarnRecordOneItem extends TreeItemGroup<EarnRecordItemBean> {
    @Override
    protected List<TreeItem> initChildList(EarnRecordItemBean o) {
        return ItemHelperFactory.createTreeItemList(o.getTowInfos(), EarnRecordTwoItem.class, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_earn_record_one;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, EarnRecordItemBean o, int position) {
        String date = o.getLeft();
        String content = o.getRight();
        String chinaDate = DateUtil.format(date, "MM/dd");
        holder.setText(R.id.tv_earn_date, chinaDate);
        holder.setText(R.id.tv_earn_yuan, "+" + content);
        // Holders are reused, so the top divider is set both ways. Only the row at adapter
        // position 0 hides it, so the first row has no line above it.
        if (position == 0) {
            holder.setVisible(R.id.divider_top, false);
        } else {
            holder.setVisible(R.id.divider_top, true);
        }
    }
}
