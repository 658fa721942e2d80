/*
 * Binds each beginner-task row: the icon is chosen from the task code, then the task name is
 * shown, then the status button is styled, and the button is made clickable only while the task is
 * open.
 */
package com.sytetor.financing.home.newtask;

import android.content.Context;

import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.newtask.NewTaskBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class NewTaskAdapter extends BaseAdapter<NewTaskBean> {

    public NewTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_new_task;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewTaskBean data, int position) {
        String code = data.getCode();
        // Codes not matched below, null included, fall back to the sign icon, the same as
        // "xs_first_sign".
        int resId;
        if("xs_ktcg".equals(code)){
            resId = R.mipmap.ic_newtask_opened;
        }else if("xs_first_invest".equals(code)){
            resId = R.mipmap.ic_newtask_investment;
        }else if ("xs_first_invite".equals(code)){
            resId = R.mipmap.ic_newtask_invite;
        }else if("xs_first_sign".equals(code)){
            resId = R.mipmap.ic_newtask_sign;
        }else if("xs_first_risk".equals(code)){
            resId = R.mipmap.ic_newtask_evaluation;
        }else{
            resId = R.mipmap.ic_newtask_sign;
        }
        baseViewHolder.setImageResId(R.id.img_icon,resId,mContext);
        baseViewHolder.setText(R.id.tv_type,data.getTaskName());
        // Only status "0" counts as open, which gives a blue outlined button showing the link
        // name; null, an empty value or any other value shows a gray "已完成" button.
        if(!StrOperationUtil.isEmpty(data.getTaskStatus()) && "0".equals(data.getTaskStatus())){//任务状态：0、可点击；否则已完成
            baseViewHolder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_btn_bg_blue_side);
            baseViewHolder.setTextColor(R.id.tv_state,ResUtil.getResColor(mContext, R.color.color_0F99E5));
            baseViewHolder.setText(R.id.tv_state,data.getLinkName());
            // Registering the child click id is what lets NewTaskActivity's onItemChildClick fire
            // for this row; completed rows skip it.
            baseViewHolder.addChildClickId(R.id.tv_state);
        }else{
            baseViewHolder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_btn_bg_gray_solide);
            baseViewHolder.setTextColor(R.id.tv_state,ResUtil.getResColor(mContext, R.color.sys_color_font_white));
            baseViewHolder.setText(R.id.tv_state,"已完成");
        }
    }
}
