/*
 * Binds one product to each list row: it fills the name or number, annual rate, term in days and a
 * progress bar, then sets the action button's text, enabled state and style from the product
 * state, sale progress and start time. Every item must be an InvestEntiy, and its progress must be
 * a numeric string.
 */
package com.sytetor.financing.main.invest.investdingdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.ResUtil;

/**
 * Binds fixed-term rows. The first data row (its position equals the header count) shows the name and plan description.
 * Other rows show "No." plus number and an optional badge.
 */
class InvestDingAdapter extends BaseControlAdapter {
    /**
     * Shared by the whole adapter: it is set to the invest-now label whenever such a row is bound
     * and is never cleared.
     */
    private String tag;
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindEntity(helper, (InvestEntiy) item);
    }
    InvestDingAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void bindEntity(BaseViewHolder helper, final InvestEntiy entity) {
        if (getHeaderLayoutCount()==helper.getLayoutPosition()) {
            helper.getView(R.id.tv_invest_ding_name).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(entity.getMoneyManageName())) {
                helper.setText(R.id.tv_invest_ding_name, entity.getMoneyManageName());
            }else {
                helper.setText(R.id.tv_invest_ding_name, "");
            }
            if(!TextUtils.isEmpty(entity.getPlanScrib())) {
                helper.setText(R.id.tv_invest_ding_number, entity.getPlanScrib());
            }else {
                helper.setText(R.id.tv_invest_ding_number, "");
            }
            // On this row the badge stays hidden whatever the flag says.
            helper.getView(R.id.tv_invest_ding_type).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_invest_ding_name).setVisibility(View.GONE);
            if(!TextUtils.isEmpty(entity.getNumber())) {
                helper.setText(R.id.tv_invest_ding_number, "No." + entity.getNumber());
            }else {
                helper.setText(R.id.tv_invest_ding_number,"");
            }
            // The badge shows only when the flag is exactly "0".
            if(!TextUtils.isEmpty(entity.getIsCusFlag())&&"0".equals(entity.getIsCusFlag())) {
                helper.getView(R.id.tv_invest_ding_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_invest_ding_type, "商");
            }else{
                helper.getView(R.id.tv_invest_ding_type).setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(entity.getYeaRate())) {
            // The pattern keeps one decimal and groups thousands, so "8" becomes "8.0"; a
            // non-numeric rate throws NumberFormatException.
            helper.setText(R.id.tv_invest_ding_rate, CommonUtil.decimalFormat("###,##0.0").
                format(Double.parseDouble(entity.getYeaRate())));
        }else {
            helper.setText(R.id.tv_invest_ding_rate,"");
        }
        if(!TextUtils.isEmpty(entity.getInvestLimit())) {
            helper.setText(R.id.tv_invest_ding_date, entity.getInvestLimit() + "天");
        }else {
            helper.setText(R.id.tv_invest_ding_date,"");
        }
        // The value is truncated, not rounded: "99.9" gives 99, so the row still counts as
        // unfinished. A null or non-numeric progress throws.
        int process = (int)Double.parseDouble(entity.getProgress());
        updateButton(process,(TextView) helper.getView(R.id.tv_invest_ding_btn),entity);
        // The bar appears only for state "3" with progress under 100, the same case in which
        // updateButton offers investing or a sale time.
        if("3".equals(entity.getState())&& process <100){
            helper.setProgress(R.id.tv_invest_ding_progress,(int)Double.parseDouble(entity.getProgress()));
            helper.getView(R.id.tv_invest_ding_progress).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_invest_ding_progress).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_invest_ding_btn);
    }
    private void updateButton(int process, TextView btnCollectMoney,InvestEntiy entity) {
        // State "3" under 100 gets the invest or sale-time button; "3" at 100 or more, and any
        // state other than "3" or "7", shows sold out (售罄); "7" shows ended (已结束).
        if("3".equals(entity.getState())) {
            if (process < 100) {//募集未完成
                // Compares against the entity's own current date, not the device clock; because
                // after is strict, equal times count as not yet started.
                if (CommonUtil.parseDateTime(entity.getCurrentDate()).after(CommonUtil.parseDateTime(entity.getBuyStartTime()))) {//开始销售了
                    setTag("立即投资");
                    btnCollectMoney.setText("立即投资");
                    btnCollectMoney.setEnabled(true);
                    btnCollectMoney.setBackgroundResource(R.drawable.bt_pressed_bg);
                    btnCollectMoney.setTextColor(ResUtil.getColorStateList(context, R.color.colorFFFFFF));
                } else {//预约销售的时间点
                    try {
                        // Shows the start time's hour and minute followed by 开售 (on sale), e.g.
                        // 10:30开售. If the time cannot be converted, 已预约 (reserved) is shown
                        // instead, and either way the button stays disabled.
                        btnCollectMoney.setText(CommonUtil.convertDate(entity.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + "开售");
                    } catch (Exception e) {
                        btnCollectMoney.setText("已预约");
                    }
                    btnCollectMoney.setEnabled(false);
                    btnCollectMoney.setBackgroundResource(R.drawable.bt_pressed_bg_ding_list);
                    btnCollectMoney.setTextColor(ResUtil.getColor2(context, R.color.color026BB5));
                }
            } else {//已售罄
                btnCollectMoney.setText("售罄");
                btnCollectMoney.setEnabled(false);
                btnCollectMoney.setBackgroundResource(R.drawable.style_side_gray);
                btnCollectMoney.setTextColor(ResUtil.getColor2(context, R.color.colorA8A8A8));
            }
        }else if("7".equals(entity.getState())){
            btnCollectMoney.setText("已结束");
            btnCollectMoney.setEnabled(false);
            btnCollectMoney.setBackgroundResource(R.drawable.style_side_gray);
            btnCollectMoney.setTextColor(ResUtil.getColor2(context, R.color.colorA8A8A8));
        }else{
            btnCollectMoney.setText("售罄");
            btnCollectMoney.setEnabled(false);
            btnCollectMoney.setBackgroundResource(R.drawable.style_side_gray);
            btnCollectMoney.setTextColor(ResUtil.getColor2(context, R.color.colorA8A8A8));
        }
    }
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
}
