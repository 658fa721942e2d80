/*
 * Shows one text label in a tree list; WPLOneTreeItem sets its data to a prefixed string and
 * places it as the first child of a project group.
 */
package com.sytetor.financing.invest.detail.projectdetail.item;

import com.sytetor.financing.R;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * 分组标签（转让人 / 项目编号）
 */
public class WPLGroupTabItem extends TreeItem<String> {

    @Override
    public int getLayoutId() {
        return R.layout.item_wpl_two_group_tab;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, String s, int position) {
        viewHolder.setText(R.id.tv_wpl_change_person,s);
    }
}
