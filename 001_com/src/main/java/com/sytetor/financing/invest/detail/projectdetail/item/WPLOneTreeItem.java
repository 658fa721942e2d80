/*
 * Builds one expandable wallet-project row for the tree list. The row shows the order number, time
 * and available money, and its children are one WPLTowTreeItem per debt entry. When a project is
 * expanded, initChildList may put a WPLGroupTabItem header in front of those children. The header
 * names the transferor if there is one. Otherwise it shows the first debt's project id. If neither
 * value is present, no header is added.
 */
package com.sytetor.financing.invest.detail.projectdetail.item;

import com.sytetor.core.util.CollectionUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.grecycleview.adapter.tree.ItemHelperFactory;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的钱包项目
 */

public class WPLOneTreeItem extends TreeItemGroup<WalletProjectBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_wpl_one;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WalletProjectBean walletProjectBean, int position) {
        viewHolder.setText(R.id.tv_wpl_number,walletProjectBean.getOrderNo());
        viewHolder.setText(R.id.tv_wpl_time,walletProjectBean.getTempTime());
        viewHolder.setText(R.id.tv_wpl_amount,walletProjectBean.getAvailableMoney());
    }

    @Override
    protected List<TreeItem> initChildList(WalletProjectBean walletProjectBean) {
        // Each entry of getDebtInfos becomes a WPLTowTreeItem with this group as its parent; the
        // header is inserted at index 0 afterwards, so it comes before every debt row.
        List<TreeItem> childItems = ItemHelperFactory.createTreeItemList(walletProjectBean.getDebtInfos()
                , WPLTowTreeItem.class,this);
        // The transferor label wins: when getAlienator is non-empty, the debt-id branch is never
        // checked, even if debts exist.
        if (!StrOperationUtil.isEmpty(walletProjectBean.getAlienator())){
            WPLGroupTabItem tab = new WPLGroupTabItem();
            tab.setData("转让人:"+walletProjectBean.getAlienator());
            childItems.add(0,tab);
        } else {
            // Fallback header: only the first debt's id is used, and only when the list is
            // non-empty, its first element is non-null and the id is non-empty; otherwise the
            // children are the debt rows alone.
            List<WalletProjectBean.ItemDetail> details = walletProjectBean.getDebtInfos();
            if (!CollectionUtil.isEmpty(details)){
                WalletProjectBean.ItemDetail itemDetail = details.get(0);
                if (itemDetail != null){
                    String debtId = itemDetail.getDebtId();
                    if (!StrOperationUtil.isEmpty(debtId)){
                        WPLGroupTabItem tab = new WPLGroupTabItem();
                        tab.setData("项目编号:"+debtId);
                        childItems.add(0,tab);
                    }
                }
            }
        }
        return childItems;
    }
}
