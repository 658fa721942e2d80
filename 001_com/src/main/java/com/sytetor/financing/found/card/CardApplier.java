/*
 * Fills one card or coupon item view with text, colors and icons, writing into child views looked
 * up through a BaseViewHolder. applyCard parses the bean's card type and status strings, maps the
 * pair to one of six display styles, and passes the bean to a matching private IApplier inner
 * class. Every inner class reads the outer instance's context and viewHolder, so both constructors
 * set these two fields before any binding runs. bindQuanDefault and bindRateInUse are public entry
 * points that paint a fixed gray or red look directly, without the type and status dispatch.
 */
package com.sytetor.financing.found.card;

import android.content.Context;
import android.view.View;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.financing.common.widget.JiaoBiaoTextView;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * 卡券整合applier
 */
public class CardApplier {

    /**
     * Used only to resolve color resources through ResUtil. It is taken from the item view, so
     * colors follow that view's context.
     */
    private Context context;
    /**
     * Every binding writes to the same child ids (v_line_ver, tv_card_name, tv_card_des,
     * iv_card_tip, tv_date, tv_rate, tv_card_product_type), so the wrapped view must contain all
     * of them.
     */
    private BaseViewHolder viewHolder;

    /**
     * 卡券通用applier
     *
     * @param view 卡券呈现view
     */
    public CardApplier(View view) {
        // Wraps a bare view in a new holder so the same binding code serves views that come from
        // outside a RecyclerView adapter.
        context = view.getContext();
        this.viewHolder = new BaseViewHolder(view);
    }

    /**
     * 卡券通用applier
     *
     * @param viewHolder 卡券viewHolder
     */
    public CardApplier(BaseViewHolder viewHolder) {
        // Reuses an adapter's existing holder and takes the context from its root view.
        this.context = viewHolder.getRootView().getContext();
        this.viewHolder = viewHolder;

    }

    /**
     * Strategy for a single display style. Each implementation sets the same group of child views,
     * varying only colors, icons and text.
     */
    private interface IApplier {
        void apply(RateCardBean rateCard);
    }

    /**
     * 根据卡券类型和状态选择对应的显示方式
     *
     * @param rateCard 卡券
     */
    public void applyCard(RateCardBean rateCard) {
        // Style code from 1 to 6, chosen below and consumed by the switch.
        int type;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric card type or
        // status, before any view is changed.
        int cardType = Integer.parseInt(rateCard.getCardType());
        int status = Integer.parseInt(rateCard.getStatus());
        // Card type 2 maps status 1, 2 and 3 to styles 1, 2 and 3. Types 3 and 5 map the same
        // statuses to styles 4, 5 and 6. Any other type or status falls back to style 1. Example:
        // type "5" with status "3" gives style 6, which is QuanExprise.
        if (cardType == 2) {
            if (status == 1) {
                type = 1;
            } else if (status == 2) {
                type = 2;
            } else if (status == 3) {
                type = 3;
            } else {
                type = 1;
            }
        } else if (cardType == 3 || cardType == 5) {
            if (status == 1) {
                type = 4;
            } else if (status == 2) {
                type = 5;
            } else if (status == 3) {
                type = 6;
            } else {
                type = 1;
            }
        } else {
            type = 1;
        }

        // The switch has no default branch, so this initial value satisfies definite assignment.
        // Because type is always between 1 and 6, one case always replaces it.
        IApplier applier = new RateCanUse();
        switch (type) {
            case 1:
                applier = new RateCanUse();
                break;
            case 2:
                applier = new RateUsed();
                break;
            case 3:
                applier = new RateExprese();
                break;
            case 4:
                applier = new QuanCanUse();
                break;
            case 5:
                applier = new QuanUsed();
                break;
            case 6:
                applier = new QuanExprise();
                break;
        }
        applier.apply(rateCard);
    }

    /**
     * 以灰色默认样式显示券
     *
     * @param rateCard 卡券
     */
    public void bindQuanDefault(RateCardBean rateCard) {
        // A gray coupon look: minimum-lend description, clock icon, expiry date, and the amount
        // with a "¥ " marker at the top left.
        int themeDark_gray = ResUtil.getResColor(context, R.color.sys_color_gray);

        viewHolder.setBackgroundColor(R.id.v_line_ver, themeDark_gray);
        viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
        viewHolder.setTextColor(R.id.tv_card_name, themeDark_gray);

        String des2 = "单笔出借满" + rateCard.getMinInvestAmount() + "可用";
        viewHolder.setText(R.id.tv_card_des, des2);
        viewHolder.setTextColor(R.id.tv_card_des, themeDark_gray);

        viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_clock);
        String strDate2 = "有效期至 " + rateCard.getExpireDate();
        viewHolder.setText(R.id.tv_date, strDate2);
        viewHolder.setTextColor(R.id.tv_date, themeDark_gray);

        String rate3 = rateCard.getCardValue();
        // The cast requires tv_rate to be a JiaoBiaoTextView. Any other view type throws
        // ClassCastException.
        JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
        tv_rate3.setTexts(String.valueOf(rate3), "¥ ");
        tv_rate3.setColor(themeDark_gray);
        tv_rate3.setTipPosition(JiaoBiaoTextView.Position.LEFT_TOP);
        // refresh is called last, after the text, color and tip position have all been set.
        tv_rate3.refresh();
        viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
        viewHolder.setTextColor(R.id.tv_card_product_type, themeDark_gray);
    }

    /**
     * 以红色背景显示使用中的加息卡
     *
     * @param rateCard 卡券
     */
    public void bindRateInUse(RateCardBean rateCard) {
        // The only binding that sets a background on card_rate, using a red drawable, and the only
        // one that writes white text. No other path in this class sets card_rate's background.
        int helpRed = ResUtil.getResColor(context, R.color.sys_color_help_red);
        viewHolder.setBackgroundResource(R.id.card_rate, R.drawable.shape_btn_bg_red);
        viewHolder.setBackgroundColor(R.id.v_line_ver, helpRed);

        viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
        viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_font_white));

        // Fixed "使用中" label in place of a computed description.
        viewHolder.setText(R.id.tv_card_des, "使用中");
        viewHolder.setTextColor(R.id.tv_card_des, ResUtil.getResColor(context, R.color.sys_color_font_white));

        viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_clock_add);
        // Shows the end date, whereas the available and expired styles show the expire date.
        String strDate = "加息至 " + rateCard.getEndDate();
        viewHolder.setText(R.id.tv_date, strDate);
        viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_font_white));
        String rate = rateCard.getRate();
        JiaoBiaoTextView tv_rate = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
        // The rate is shown with a "%" marker. Unlike the other bindings, no tip position is set
        // here.
        tv_rate.setTexts(String.valueOf(rate), "%");
        tv_rate.setColor(ResUtil.getResColor(context, R.color.sys_color_font_white));
        tv_rate.refresh();
        viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
        viewHolder.setTextColor(R.id.tv_card_product_type, ResUtil.getResColor(context, R.color.sys_color_font_white));
    }

    /**
     * Style 1: available rate card, and also the fallback for unknown types or statuses. It uses a
     * red accent line, description and rate, with a black name.
     */
    private class RateCanUse implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int helpRed = ResUtil.getResColor(context, R.color.sys_color_help_red);

            viewHolder.setBackgroundColor(R.id.v_line_ver, helpRed);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_font_black));

            // Built from the day count. Example: a count of "30" gives "加息30天".
            String des = "加息" + rateCard.getCount() + "天";
            viewHolder.setText(R.id.tv_card_des, des);
            viewHolder.setTextColor(R.id.tv_card_des, helpRed);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_clock);
            String strDate3 = "有效期至 " + rateCard.getExpireDate();
            viewHolder.setText(R.id.tv_date, strDate3);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_font_light_gray));

            String rate3 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
            // Rate-card styles put the "%" marker at the bottom right. Coupon styles put "¥ " at
            // the top left.
            tv_rate3.setTipPosition(JiaoBiaoTextView.Position.RIGHT_BOTTOM);
            tv_rate3.setTexts(String.valueOf(rate3), "%");
            tv_rate3.setColor(ResUtil.getResColor(context, R.color.sys_color_help_red));
            tv_rate3.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, helpRed);
        }
    }

    /**
     * Style 2: used rate card, shown all in gray with the used icon.
     */
    private class RateUsed implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int themeDark_gray = ResUtil.getResColor(context, R.color.sys_color_gray);

            viewHolder.setBackgroundColor(R.id.v_line_ver, themeDark_gray);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_gray));

            viewHolder.setText(R.id.tv_card_des, "已使用");
            viewHolder.setTextColor(R.id.tv_card_des, themeDark_gray);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_used);
            // Start and end dates joined by a bare hyphen. Example: start "A" and end "B" give
            // "A-B".
            String strDate2 = rateCard.getStartDate() + "-" + rateCard.getEndDate();
            viewHolder.setText(R.id.tv_date, strDate2);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_gray));

            String rate2 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate2 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
            tv_rate2.setTipPosition(JiaoBiaoTextView.Position.RIGHT_BOTTOM);
            tv_rate2.setTexts(String.valueOf(rate2), "%");
            tv_rate2.setColor(ResUtil.getResColor(context, R.color.sys_color_gray));
            tv_rate2.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, themeDark_gray);
        }
    }

    /**
     * Style 3: expired rate card. It matches style 2 except that it shows "已过期" and the expire
     * date instead of the date range.
     */
    private class RateExprese implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int themeTextDark_gray = ResUtil.getResColor(context, R.color.sys_color_gray);

            viewHolder.setBackgroundColor(R.id.v_line_ver, themeTextDark_gray);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_gray));

            viewHolder.setText(R.id.tv_card_des, "已过期");
            viewHolder.setTextColor(R.id.tv_card_des, themeTextDark_gray);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_used);
            String strDate3 = "有效期至 " + rateCard.getExpireDate();
            viewHolder.setText(R.id.tv_date, strDate3);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_gray));

            String rate3 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);

            tv_rate3.setTipPosition(JiaoBiaoTextView.Position.RIGHT_BOTTOM);
            tv_rate3.setTexts(String.valueOf(rate3), "%");
            tv_rate3.setColor(ResUtil.getResColor(context, R.color.sys_color_gray));
            tv_rate3.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, themeTextDark_gray);
        }
    }

    /**
     * Style 4: available coupon. The line, description, amount and product text use the base
     * color, and the name is black.
     */
    private class QuanCanUse implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int themeLabel = ResUtil.getResColor(context, R.color.sys_color_base);
            viewHolder.setBackgroundColor(R.id.v_line_ver, themeLabel);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_font_black));

            // Example: a minimum lend amount of "1000" gives "单笔出借满1000可用".
            String des2 = "单笔出借满" + rateCard.getMinInvestAmount() + "可用";
            viewHolder.setText(R.id.tv_card_des, des2);
            viewHolder.setTextColor(R.id.tv_card_des, themeLabel);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_clock);
            String strDate2 = "有效期至 " + rateCard.getExpireDate();
            viewHolder.setText(R.id.tv_date, strDate2);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_font_light_gray));

            String rate3 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
            tv_rate3.setTexts(String.valueOf(rate3), "¥ ");
            tv_rate3.setColor(ResUtil.getResColor(context, R.color.sys_color_base));
            tv_rate3.setTipPosition(JiaoBiaoTextView.Position.LEFT_TOP);
            tv_rate3.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, themeLabel);

        }
    }

    /**
     * Style 5: used coupon, shown in gray with its own used-coupon icon.
     */
    private class QuanUsed implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int themeDark_gray = ResUtil.getResColor(context, R.color.sys_color_gray);
            viewHolder.setBackgroundColor(R.id.v_line_ver, themeDark_gray);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_gray));

            viewHolder.setText(R.id.tv_card_des, "已使用");
            viewHolder.setTextColor(R.id.tv_card_des, themeDark_gray);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_quan_used);
            // Here tv_date shows a lend amount built from getMinInvestAmount, not a date.
            String strDate = "出借额 ¥ " + rateCard.getMinInvestAmount();
            viewHolder.setText(R.id.tv_date, strDate);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_gray));

            String rate3 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
            tv_rate3.setTexts(String.valueOf(rate3), "¥ ");
            tv_rate3.setColor(ResUtil.getResColor(context, R.color.sys_color_gray));
            tv_rate3.setTipPosition(JiaoBiaoTextView.Position.LEFT_TOP);
            tv_rate3.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, themeDark_gray);

        }
    }

    /**
     * Style 6: expired coupon. It matches bindQuanDefault except that it shows "已过期" and the used
     * icon in place of the minimum-lend text and the clock.
     */
    private class QuanExprise implements IApplier {
        @Override
        public void apply(RateCardBean rateCard) {
            int themeDark_gray = ResUtil.getResColor(context, R.color.sys_color_gray);

            viewHolder.setBackgroundColor(R.id.v_line_ver, themeDark_gray);
            viewHolder.setText(R.id.tv_card_name, rateCard.getCardName());
            viewHolder.setTextColor(R.id.tv_card_name, ResUtil.getResColor(context, R.color.sys_color_gray));

            viewHolder.setText(R.id.tv_card_des, "已过期");
            viewHolder.setTextColor(R.id.tv_card_des, themeDark_gray);

            viewHolder.setImageResource(R.id.iv_card_tip, R.mipmap.ic_card_used);
            String strDate2 = "有效期至 " + rateCard.getExpireDate();
            viewHolder.setText(R.id.tv_date, strDate2);
            viewHolder.setTextColor(R.id.tv_date, ResUtil.getResColor(context, R.color.sys_color_gray));

            String rate3 = rateCard.getCardValue();
            JiaoBiaoTextView tv_rate3 = (JiaoBiaoTextView) viewHolder.getView(R.id.tv_rate);
            tv_rate3.setTexts(String.valueOf(rate3), "¥ ");
            tv_rate3.setColor(ResUtil.getResColor(context, R.color.sys_color_gray));
            tv_rate3.setTipPosition(JiaoBiaoTextView.Position.LEFT_TOP);
            tv_rate3.refresh();
            viewHolder.setText(R.id.tv_card_product_type, rateCard.getDescribe());
            viewHolder.setTextColor(R.id.tv_card_product_type, themeDark_gray);

        }
    }
}
