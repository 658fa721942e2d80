/*
 * Fills one investment row from an InvestBean. apply first runs bindProductInfo, which sets the
 * title, the right-hand hint and the rate text, and then calls the subclass's bindActionArea for
 * the button area. The two steps share holder and context, which either constructor sets up from a
 * view or an existing holder. The branches depend on string codes in productType, state and ishow,
 * and numeric fields arrive as strings, so they must parse wherever they are read as numbers.
 */
package com.sytetor.financing.invest;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public abstract class AbsInvestEntityApplier {
    /**
     * Shared with subclasses, so bindActionArea writes to the same row views.
     */
    protected BaseViewHolder holder;
    protected Context context;

    /**
     * Wraps a bare view in a new BaseViewHolder, so the applier can also be used outside an
     * adapter.
     */
    public AbsInvestEntityApplier(View view) {
        this.context = view.getContext();
        this.holder = new BaseViewHolder(view);
    }

    /**
     * Reuses the adapter's holder; the context is taken from that holder's root view.
     */
    public AbsInvestEntityApplier(BaseViewHolder holder) {
        this.context = holder.getRootView().getContext();
        this.holder = holder;
    }

    /**
     * Product info is bound first and the action area last, and both receive the same productType.
     */
    public void apply(InvestBean item) {
        String productType = item.getProductType();
        bindProductInfo(productType, item);
        bindActionArea(productType,item);
    }

    /**
     * 绑定列表item的 商品基本信息
     */
    private void bindProductInfo(String productType, InvestBean item){
        // Records whether the top area should receive a child click id; each branch below sets it.
        boolean isClick = false;
        holder.setText(R.id.tv_product_title, item.getMoneyManageName());

        // Defaults are restored on every bind (arrow shown, hint hidden, gray colour), so a
        // recycled row does not keep the previous item's state.
        holder.setVisible(R.id.iv_product_more,true);
        holder.setVisible(R.id.tv_product_right,false);
        holder.setTextColor(R.id.tv_product_right, ResUtil.getResColor(context,R.color.sys_color_font_light_gray));

        // For productType "1", the hint depends on ishow. "0" with a non-empty card count shows
        // that count in red. "1" shows getShowTimeMsg in yellow and hides the arrow. Any other
        // value leaves the defaults in place.
        if ("1".equals(productType)){
            if (!StrOperationUtil.isNumberEmpty(item.getAddrateCardCount()) && "0".equals(item.getIshow())){
                isClick = true;
                // Integer.parseInt needs a whole number here; a value such as "2.0" would throw.
                int addrateCardCount = Integer.parseInt(item.getAddrateCardCount());
                holder.setVisible(R.id.tv_product_right,true);
                holder.setText(R.id.tv_product_right,Html.fromHtml("<font color='#F4584D'>" + addrateCardCount + "</font> 张加息卡"));
            }else if ("1".equals(item.getIshow())){
                holder.setVisible(R.id.iv_product_more,false);
                holder.setVisible(R.id.tv_product_right,true);
                holder.setText(R.id.tv_product_right,item.getShowTimeMsg());
                holder.setTextColor(R.id.tv_product_right,ResUtil.getResColor(context,R.color.sys_color_font_yellow));
            }else {
                isClick = false;
            }
        }else if ("6".equals(productType)){
            holder.setVisible(R.id.tv_product_right,true);
            holder.setText(R.id.tv_product_right,"更多");
            isClick = false;
        }else {
            // For other types, the hint only changes while state is "3" and progress is below 100.
            // Otherwise the defaults stay and the row is not clickable.
            String state = item.getState();
            String buyStartTimeValue = item.getBuyStartTimeValue();
            String cashCouponCount = item.getCashCouponCount();
            if ("3".equals(state) && Double.parseDouble(item.getProgress()) < 100){
                // Both times are parsed with the same pattern. after() is strict, so a current
                // time equal to the buy start time counts as not started yet.
                boolean after = DateUtil.string2Date(item.getCurrentDate(),"yyyy-MM-dd HH:mm:ss")
                        .after(DateUtil.string2Date(item.getBuyStartTime(),"yyyy-MM-dd HH:mm:ss"));
                if (after){
                    // Once buying has started, the coupon count is shown only if it parses above
                    // zero; "0" leaves the hint hidden.
                    if (!StrOperationUtil.isNumberEmpty(cashCouponCount) && Double.parseDouble(cashCouponCount) > 0){
                        isClick = true;
                        holder.setVisible(R.id.tv_product_right,true);
                        holder.setText(R.id.tv_product_right,Html.fromHtml("<font color='#F4584D'>" + cashCouponCount + "</font> 张现金券"));
                    }
                }else {
                    isClick = false;
                    holder.setVisible(R.id.tv_product_right,true);
                    holder.setVisible(R.id.iv_product_more,false);
                    holder.setText(R.id.tv_product_right,buyStartTimeValue);
                    holder.setTextColor(R.id.tv_product_right,ResUtil.getResColor(context,R.color.sys_color_font_yellow));
                }
            }else {
                isClick = false;
            }
        }
        // The click id is only added here; no branch in this class removes it.
        if (isClick || "6".equals(productType)){
            holder.addChildClickId(R.id.constraint_product_top);
        }

        /****** 利率相关处理 ******/
        String rate;
        // productType "1" reads getYeaRate and getFloatingRate; every other type reads the *Show
        // variants.
        String floatingRate;
        if ("1".equals(productType)) {
            rate = item.getYeaRate();
        } else {
            rate = item.getYeaRateShow();
        }

        if ("1".equals(productType)) {
            floatingRate = item.getFloatingRate();
        } else {
            floatingRate = item.getFloatingRateShow();
        }

        // For type "6", the rate is split at its first "."; "8.50" becomes "8" then ".50",
        // followed by a space and "%". The floating rate appears in red after "活动奖励". A rate
        // without a "." would make substring throw.
        if ("6".equals(item.getProductType())) {
            holder.setText(R.id.tv_product_rate,
                    SpannableStringUtils.getBuilder(context, rate.substring(0, rate.indexOf(".")))
                    .append(rate.substring(rate.indexOf("."), rate.length())).setTextSize(DisplayUtil.dip2px(context, 20))
                    .append(" ").setTextSize(DisplayUtil.dip2px(context, 15))
                    .append("%").setTextSize(DisplayUtil
                    .dip2px(context, 20)).create());
            holder.setVisible(R.id.tv_product_flag, false);
            holder.setText(R.id.tv_product_rate_des, SpannableStringUtils.getBuilder(context, "活动奖励")
                    .append(" +" + floatingRate + "%").setForegroundColor(ResUtil.getResColor(context,R.color.color_F4584D))
                    .create());
        } else {
            holder.setText(R.id.tv_product_rate_des, "协议约定利率");
            // The empty check comes first, so parseDouble is never called on an empty string.
            // Types "1" and "5", and any floating rate of zero or less, show one combined figure
            // with no flag.
            if (StrOperationUtil.isEmpty(floatingRate) || "1".equals(productType)
                    || "5".equals(productType)|| Double.parseDouble(floatingRate) <= 0) {
                // an empty floating rate counts as zero
                double floating = StrOperationUtil.isEmpty(floatingRate) ? 0 : Double.parseDouble(floatingRate);
                // The sum must contain a "." for the split below. For example, rate "7.5" with
                // floating "1.0" gives the sum of 8.5 passed through Arith.roundTo.
                String sum = "" + Arith.roundTo(Double.parseDouble(rate) + floating);
                holder.setText(R.id.tv_product_rate,SpannableStringUtils.getBuilder(context, sum.substring(0, sum.indexOf(".")))
                        .append(sum.substring(sum.indexOf("."), sum.length())).setTextSize(DisplayUtil.dip2px(context, 20))
                        .append(" ").setTextSize(DisplayUtil.dip2px(context, 15))
                        .append("%").setTextSize(DisplayUtil.dip2px(context, 20))
                        .create());
                holder.setVisible(R.id.tv_product_flag, false);
            } else {
                // Only a positive floating rate on types other than "1", "5" and "6" reaches this
                // branch. It shows the flag and the two parts separately, for example "7.0 + 1.5
                // %".
                holder.setVisible(R.id.tv_product_flag, true);
                holder.setText(R.id.tv_product_rate,SpannableStringUtils.getBuilder(context, rate.substring(0, rate.indexOf(".")))
                        .append(rate.substring(rate.indexOf("."), rate.length())).setTextSize(DisplayUtil.dip2px(context, 20))
                        .append(" + ").setTextSize(DisplayUtil.dip2px(context, 17))
                        .append(floatingRate).setTextSize(DisplayUtil.dip2px(context, 20))
                        .append(" ").setTextSize(DisplayUtil.dip2px(context, 15))
                        .append("%").setTextSize(DisplayUtil.dip2px(context, 20))
                        .create());
            }
        }
    }

    //绑定 按钮 及标签
    protected abstract void bindActionArea(String productType, InvestBean item);

}
