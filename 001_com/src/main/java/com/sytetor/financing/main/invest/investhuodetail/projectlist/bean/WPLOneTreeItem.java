/*
 * Top-level row of the wallet transfer list. It binds a WalletProjectBean's order number, time and
 * available amount, and builds its children as an optional person header followed by one row per
 * detail entry.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist.bean;

import android.text.TextUtils;

import com.sytetor.financing.R;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.factory.ItemHelperFactory;
import com.sytetor.financing.base.rv.view.TreeItem;
import com.sytetor.financing.base.rv.view.TreeItemGroup;

import java.util.List;

/**
 * 钱包项目转让 item
 */
public class WPLOneTreeItem extends TreeItemGroup {
    @Override
    protected List getChildren(Object data) {
        // data is cast without a check, so this item must only ever hold a WalletProjectBean.
        return createChildren((WalletProjectBean) data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_wpl_one;
    }

    @Override
    public void bindData(ViewHolder holder) {
        //编号
        holder.setText(R.id.tv_wpl_number, ((WalletProjectBean) data).getOrderNo());
        //时间
        holder.setText(R.id.tv_wpl_time, ((WalletProjectBean) data).getTempTime());
        //可转让金额
        holder.setText(R.id.tv_wpl_amount, ((WalletProjectBean) data).getAvailableMoney());
    }

    /**
     * Example: a project with two details and a named person gives [header, detail1, detail2].
     * With a null person or an empty name, the list is just the two detail rows.
     */
    protected List<TreeItem> createChildren(WalletProjectBean parent) {
        List<TreeItem> mEmployees = ItemHelperFactory.createTreeItemList(parent.getDebtInfos(), WPLTowTreeItem.class, this);
        //转让人,为空就不显示
        if (parent.getChangePerson() != null && !TextUtils.isEmpty(parent.getChangePerson().getPersonName())) { //first data
            WPLGroupTabItem people = new WPLGroupTabItem();
            people.setData(parent.getChangePerson());
            mEmployees.add(0, people);
        }
        return mEmployees;
    }

}
