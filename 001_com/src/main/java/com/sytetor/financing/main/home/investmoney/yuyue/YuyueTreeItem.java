/*
 * Renders one reservation as an expandable row whose children are its purchase entries. When the
 * tree is built, initChildList turns the bean's order books into ChildList items with this row as
 * their parent. Each bind shows the time and the reserved and matched amounts, and rotates the
 * arrow when the expand state has changed. ChildList rows show one entry's time and amount.
 */
package com.sytetor.financing.main.home.investmoney.yuyue;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.sytetor.financing.R;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.factory.ItemHelperFactory;
import com.sytetor.financing.base.rv.view.TreeItem;
import com.sytetor.financing.base.rv.view.TreeItemGroup;
import com.sytetor.financing.utils.CommonUtil;

import java.util.List;

public class YuyueTreeItem extends TreeItemGroup {

    @Override
    protected List initChildList(Object object) {
        YuyueBean data = (YuyueBean) object;
        return buildChildren(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_yuyue_recorder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Reformats the stored time from the full date-time pattern into month/day plus hours and
        // minutes.
        holder.setText(R.id.tv_yuyue_time, CommonUtil.convertDate(((YuyueBean) data).getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
        // Amounts are parsed from their stored text and shown with grouping and two decimals, so
        // "1234.5" becomes 1,234.50.
        holder.setText(R.id.tv_yuyue_money, CommonUtil.decimalFormat("###,##0.00")
                .format(Double.parseDouble(((YuyueBean) data).getReservationAmount())));
        holder.setText(R.id.tv_yuyue_money_done, CommonUtil.decimalFormat("###,##0.00")
                .format(Double.parseDouble(((YuyueBean) data).getMatchAmount())));

        final View view = holder.getView(R.id.img_next1);
        // Rotate the arrow only when the expand state has changed since the last bind
        if (lastExpanded != expanded) {
            lastExpanded = expanded;
            // Expanding turns the arrow from 0 to 90 degrees about its centre, and collapsing
            // turns it back.
            if (lastExpanded) {
                //展开
                RotateAnimation rotateAnimation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF,
                        0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                rotateAnimation.setDuration(200);
                // Fill-after keeps the arrow at its end angle once the 200 ms animation finishes.
                rotateAnimation.setFillAfter(true);
                view.startAnimation(rotateAnimation);//执行动画
            } else {

                RotateAnimation rotateAnimation = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF,
                        0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                view.startAnimation(rotateAnimation);//执行动画
            }
        }
    }

    protected List<TreeItem> buildChildren(YuyueBean joinOrderBeanPO) {
        List<YuyueBean.OrderBookPO> joinOrderBookPOs = joinOrderBeanPO.getOrderBooks();
        // Passing this as the parent links each child row to this group.
        return ItemHelperFactory.createTreeItemList(joinOrderBookPOs, ChildList.class, this);
    }

    /**
     * Child row for one purchase entry, shown under its reservation.
     */
    public static class ChildList extends TreeItem<YuyueBean.OrderBookPO> {

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_yuyue_child;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_time, CommonUtil.convertDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
            // Uses the same formatting as the parent row, so a buyMoney of "0" shows as 0.00.
            holder.setText(R.id.tv_money, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(data.getBuyMoney())));
        }
    }
}
