/*
 * Shows one debt entry inside a wallet-project group, with the company name as plain text and its
 * introduction parsed as HTML, so markup in that string appears as styled text.
 */
package com.sytetor.financing.invest.detail.projectdetail.item;

import android.text.Html;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class WPLTowTreeItem extends TreeItem<WalletProjectBean.ItemDetail>{
    @Override
    public int getLayoutId() {
        return R.layout.item_wpl_two;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WalletProjectBean.ItemDetail itemDetail, int position) {
        viewHolder.setText(R.id.tv_wpl_company,itemDetail.getCompanyName());
        viewHolder.setText(R.id.tv_wpl_company_des, Html.fromHtml(itemDetail.getIntroduce()));
    }

}
