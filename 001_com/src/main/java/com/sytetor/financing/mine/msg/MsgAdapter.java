/*
 * Binds MsgBean rows of the message list into item_my_msg views. For each position, convert sets
 * the top margin, the unread dot, the type label, the formatted publish time, the title and the
 * content, so a recycled row takes the next message's values.
 */
package com.sytetor.financing.mine.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.msg.MsgBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class MsgAdapter extends BaseAdapter<MsgBean> {
    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgBean msgBean, int position) {
        // RecyclerView reuses holders, so both branches set the margin: only the first row gets a
        // 10dp gap, and a former first-row view placed elsewhere is reset to 0.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.convertView.getLayoutParams();
        if (position == 0)
            lp.topMargin = DisplayUtil.dip2px(mContext, 10);
        else
            lp.topMargin = 0;

        // A reading status of "0" marks an unread message here and in MsgActivity's click
        // handling; the dot is shown only for that value.
        if ("0".equals(msgBean.getReadingStatus()))
            holder.setVisible(R.id.view_msg_state, true);
        else
            holder.setVisible(R.id.view_msg_state, false);

        // Message types "1", "3" and "6" set the type label text, background and color; other
        // types clear the label.
        if ("1".equals(msgBean.getMsgType())) {
            holder.setText(R.id.tv_msg_type, "系统消息");
            holder.setBackgroundResource(R.id.tv_msg_type, R.drawable.shape_msg_xt);
            holder.setTextColor(R.id.tv_msg_type, ResUtil.getResColor(mContext, R.color.color_F5A623));
        } else if ("3".equals(msgBean.getMsgType())) {
            holder.setText(R.id.tv_msg_type, "活动消息");
            holder.setBackgroundResource(R.id.tv_msg_type, R.drawable.shape_msg_hd);
            holder.setTextColor(R.id.tv_msg_type, ResUtil.getResColor(mContext, R.color.color_50E3C2));
        } else if ("6".equals(msgBean.getMsgType())) {
            holder.setText(R.id.tv_msg_type, "站内消息");
            holder.setBackgroundResource(R.id.tv_msg_type, R.drawable.shape_msg_zn);
            holder.setTextColor(R.id.tv_msg_type, ResUtil.getResColor(mContext, R.color.color_0F8CD7));
        } else {
            holder.setText(R.id.tv_msg_type, "");
            // Background resource 0 removes the label's background.
            holder.setBackgroundResource(R.id.tv_msg_type, 0);
        }
        
        // publishTime must be a decimal string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        holder.setText(R.id.tv_msg_date, DateUtil.millis2String(Long.parseLong(msgBean.getPublishTime()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_msg_title, msgBean.getTitle());
        holder.setText(R.id.tv_msg_con, msgBean.getContent());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_msg;
    }
}
