/*
 * Renders a child row of an earnings record with its left and right strings. When the row is the
 * last child of its parent group, it gets a bottom margin that separates the group from whatever
 * follows.
 */
package com.sytetor.financing.home.earn.record.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

public class EarnRecordTwoItem extends TreeItem<EarnRecordItemBean> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, EarnRecordItemBean data, int position) {
        holder.setText(R.id.tv_mysy_left, data.getLeft());
        holder.setText(R.id.tv_earn_hqlc, data.getRight());

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getRootView().getLayoutParams();
        Context context = holder.getRootView().getContext();
        // The last child is found by identity. Only when the parent's final child holds this same
        // data object does the row get the sys_margin bottom margin; any other child gets 0. The 0
        // is needed because a recycled view keeps the margin it was last given.
        TreeItemGroup parent = getParentItem();
        if (parent != null) {
            List<TreeItem> children = parent.getChildren();
            if (children != null && children.size() > 0) {
                TreeItem lastChild = children.get(children.size() - 1);
                if (lastChild != null) {
                    EarnRecordItemBean bean = (EarnRecordItemBean) lastChild.getData();
                    if (bean != null && bean == data) {
                        params.bottomMargin = ResUtil.getResDimensionPixelOffset(context, R.dimen.sys_margin);
                    } else {
                        params.bottomMargin = 0;
                    }
                }
            }
        }
        // If there is no parent, or the parent has no children, the params are applied again
        // unchanged, so the row keeps whatever margin the reused view last had.
        holder.getRootView().setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_earn_record_two;
    }
}
