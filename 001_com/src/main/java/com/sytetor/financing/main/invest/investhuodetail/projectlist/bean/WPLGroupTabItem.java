/*
 * Child row of a wallet transfer project that shows only the transferring person's name;
 * WPLOneTreeItem puts it first among the children when a name exists.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist.bean;

import com.sytetor.financing.R;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.view.TreeItem;

/**
 * 钱包项目转让 item
 */
public class WPLGroupTabItem extends TreeItem<WalletProjectBean.GroupTab> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_wpl_two_group_tab;
    }

    @Override
    public void bindData(ViewHolder holder) {
        //转让人姓名
        holder.setText(R.id.tv_wpl_change_person, data.getPersonName());
    }
}
