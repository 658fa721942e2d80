/*
 * Binds the lottery list. The header shows either the draw count or the amount still missing, data
 * rows show a share package with a share button, and the no-data view is restyled. lotteryCount is
 * stored while binding the header and read again when binding the no-data view. The header image
 * and enabled share buttons are registered as child clicks, which LotteryActivity handles by view
 * id.
 */
package com.sytetor.financing.main.found.lottery;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.LotteryInfo;
import com.sytetor.financing.entity.LotteryInfoTotle;
import com.sytetor.financing.utils.CommonUtil;

class LotteryAdapter extends BaseControlAdapter {

    LotteryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        bindLotteryItem(holder, (LotteryInfo) obj);
    }

    @Override
    protected void bindInfoTotle(BaseViewHolder holder, Object infoTotle) {
        // With no draws left (empty, or not above zero), the missing amount is shown in red with
        // grouping and two decimals, for example 1234.5 as "1,234.50". That text is set only when
        // differMoney is present. Otherwise the image is enabled and the count is shown.
        if (infoTotle != null && infoTotle instanceof LotteryInfoTotle) {
            LotteryInfoTotle info = (LotteryInfoTotle) infoTotle;
            lotteryCount = info.getLuckynum();
            if(TextUtils.isEmpty(lotteryCount)||!(0.0 < Double.parseDouble(lotteryCount))) {
                if(!TextUtils.isEmpty(info.getDifferMoney()))
                    holder.setText(R.id.tv_differ_scrib,Html.fromHtml("还差" + "<font color='#FF4657'>"
                            + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(info.getDifferMoney())) + "</font>元即可获得抽奖机会"));
            }else{
                holder.getView(R.id.img_found_lottery).setEnabled(true);
                holder.setText( R.id.tv_differ_scrib, Html.fromHtml("你有" + "<font color='#FF4657'>" +lotteryCount + "</font>次抽奖机会，点击抽奖"));
            }
            // Registered in both branches. The activity checks luckyNum again before drawing.
            holder.addOnClickListener(R.id.img_found_lottery);
        }
    }

    private String lotteryCount;//幸运数

    /**
     * money must parse as a number. Share states "0" and "1" give an enabled red button that
     * reports clicks. Any other state, including null, greys the button out and registers no
     * click.
     */
    public void bindLotteryItem(BaseViewHolder holder, LotteryInfo entity) {
        String money = entity.getShareAmount();
        String isUse = entity.getShareState();
        String shareCount=entity.getShareCount();
        holder.setText(R.id.tv_invest_money, "体验金 " + CommonUtil.moneyFormat().format(Double.parseDouble(money)));
        if(!TextUtils.isEmpty(shareCount)){
            holder.setText( R.id.tv_invest_money_name,"已有" + shareCount+ "人成功领取");
        }
        if ("0".equals(isUse)||"1".equals(isUse)) {
            holder.setText(R.id.btn_use, "分享");
            holder.getView(R.id.btn_use).setEnabled(true);
            holder.setTextColor(R.id.btn_use, Color.parseColor("#FF4567"));
            holder.addOnClickListener(R.id.btn_use);
        }else {
            holder.setText( R.id.btn_use, "分享");
            holder.getView(R.id.btn_use).setEnabled(false);
            holder.setTextColor(R.id.btn_use, Color.parseColor("#858585"));
        }

    }

    @Override
    protected void bindNoData(BaseViewHolder holder, Object data) {
        super.bindNoData(holder, data);
        holder.setBackgroundColor(R.id.ll_nodata, Color.parseColor("#FFFFFF"));
        holder.setTextColor(R.id.bt_nodata, Color.parseColor("#FF4657"));
        holder.setBackgroundRes(R.id.bt_nodata, R.drawable.bt_pressed_red);
        // The no-data block's height is switched to wrap content, so it only takes the space its
        // content needs.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ll_nodata).getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.getView(R.id.ll_nodata).setLayoutParams(layoutParams);
        // The message alignment follows lotteryCount as last stored by bindInfoTotle. It varies
        // with whether draws remain, the same condition LotteryActivity uses to pick the longer
        // message.
        if(!TextUtils.isEmpty(lotteryCount)&&0.0 < Double.parseDouble(lotteryCount)) {
            holder.setGravity(R.id.tv_nodata_message,3);
        }else{
            holder.setGravity(R.id.tv_nodata_message,17);
        }
    }
}
