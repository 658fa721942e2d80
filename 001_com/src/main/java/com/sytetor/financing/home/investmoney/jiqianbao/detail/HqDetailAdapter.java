/*
 * Renders each wallet project as a row with its order number, a transferor or company line, the
 * available amount and an invest button. The button's enabled state follows one list-wide flag
 * that HqDetailActivity sets from each page response.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.content.Context;
import android.text.TextUtils;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;
import com.qiniu.android.utils.StringUtils;

public class HqDetailAdapter extends BaseAdapter<WalletProjectBean> {
    public HqDetailAdapter(Context context) {
        super(context);
    }

    /**
     * 当前是否可以投资，“0”为不可投资，默认为“”
     */
    private String canInvest = "";

    public void setCanInvest(String canInvest) {
        // TextUtils.equals treats two nulls as equal; an unchanged value returns early so the list
        // is not rebound on each page load, while a change such as "" to "0" rebinds all rows to
        // disable their buttons.
        if (TextUtils.equals(this.canInvest, canInvest)) {
            return;
        }
        this.canInvest = canInvest;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, WalletProjectBean itemDetail, int position) {
        holder.setText(R.id.tv_hq_detail_id, itemDetail.getOrderNo());
        String alienatorTxt = "";
        // The name line falls back in order: the transferor with a label prefix, else the first
        // claim's company name, else an empty string.
        if (!StringUtils.isBlank(itemDetail.getAlienator())) {
            alienatorTxt = "转让人：" + itemDetail.getAlienator();
        }
        if (StringUtils.isBlank(alienatorTxt) && itemDetail.getDebtInfos() != null && itemDetail.getDebtInfos().size() > 0) {
            alienatorTxt = itemDetail.getDebtInfos().get(0).getCompanyName();
        }
        holder.setText(R.id.tv_hq_detail_name, alienatorTxt);

        holder.setText(R.id.tv_hq_detail_amt, "¥ " + itemDetail.getAvailableMoney());

        // Registering the button as a child-click view routes its taps to onItemChildClick in
        // HqDetailActivity instead of the row click.
        holder.addChildClickId(R.id.tv_hq_detail_invest);
        // Both branches set the state because a recycled row keeps whatever an earlier bind left;
        // only the exact string "0" disables, so null or any other value enables.
        if ("0".equals(canInvest)) {
            holder.getView(R.id.tv_hq_detail_invest).setEnabled(false);
        } else {
            holder.getView(R.id.tv_hq_detail_invest).setEnabled(true);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hq_detail;
    }
}
