/*
 * Child row under a wallet transfer project that shows one detail entry's company name and
 * introduction; WPLOneTreeItem creates one per entry in the project's debtInfos list.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist.bean;

import com.sytetor.financing.R;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.view.TreeItem;

/**
 * 钱包项目子项 item
 */
public class WPLTowTreeItem extends TreeItem<WalletProjectBean.ItemDetail> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_wpl_two;
    }

    @Override
    public void bindData(ViewHolder holder) {
        //公司名称
        holder.setText(R.id.tv_wpl_company,data.getCompanyName());
        //公司描述
        holder.setText(R.id.tv_wpl_company_des,data.getIntroduce());
    }
}
