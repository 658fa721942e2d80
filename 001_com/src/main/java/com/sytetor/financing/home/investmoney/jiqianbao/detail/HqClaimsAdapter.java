/*
 * Binds each claim item to a row of item_hq_claims, showing its company name and its introduction
 * text; the list comes in through the constructor.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.content.Context;
import android.text.Html;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

public class HqClaimsAdapter extends BaseAdapter<WalletProjectBean.ItemDetail> {
    public HqClaimsAdapter(Context context, List<WalletProjectBean.ItemDetail> itemDetails) {
        super(context, itemDetails);
    }

    @Override
    public void convert(BaseViewHolder holder, WalletProjectBean.ItemDetail itemDetail, int position) {
        holder.setText(R.id.tv_hq_claims_name,itemDetail.getCompanyName());
        // The introduction is parsed as HTML, so markup in it is rendered as styled text rather
        // than shown as raw tags.
        holder.setText(R.id.tv_hq_claims_des,Html.fromHtml(itemDetail.getIntroduce()));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hq_claims;
    }
}
