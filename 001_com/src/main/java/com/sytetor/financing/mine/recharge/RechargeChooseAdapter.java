/*
 * Renders one row per recharge method. It shows or hides the recommend tag from isRecommend, and
 * sets title, prompt, recommend text and logo. A bank status of 1 gives normal colours and a
 * full-opacity icon; any other status gives grey text, the disabled arrow and an icon at 0.2
 * alpha.
 */
package com.sytetor.financing.mine.recharge;

import android.content.Context;
import android.widget.ImageView;

import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

public class RechargeChooseAdapter extends BaseAdapter<RechargeChoose> {

    public RechargeChooseAdapter(Context context, List<RechargeChoose> datas) {
        super(context, datas);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, RechargeChoose choose, int position) {
        // Only the exact string "1" shows the recommend tag; null or any other value hides it.
        if("1".equals(choose.getIsRecommend()))
            viewHolder.setVisible(R.id.tv_rec_choose_rec, true);
        else
            viewHolder.setVisible(R.id.tv_rec_choose_rec, false);

        // Every row sets both branches' properties, so a recycled view never keeps the styling of
        // its previous row.
        if(1 == choose.getBankStatus()){
            viewHolder.setTextColor(R.id.tv_rec_choose_tit, ResUtil.getResColor(mContext, R.color.color_3D3D3D));
            viewHolder.setTextColor(R.id.tv_rec_choose_hin, ResUtil.getResColor(mContext, R.color.color_848484));
            viewHolder.setImageResource(R.id.iv_rec_choose_nex, R.mipmap.recharge_next);
            viewHolder.getView(R.id.iv_rec_choose_img).setAlpha(1);
        } else {
            viewHolder.setTextColor(R.id.tv_rec_choose_tit, ResUtil.getResColor(mContext, R.color.color_D1D1D1));
            viewHolder.setTextColor(R.id.tv_rec_choose_hin, ResUtil.getResColor(mContext, R.color.color_D1D1D1));
            viewHolder.setImageResource(R.id.iv_rec_choose_nex, R.mipmap.recharge_next_no);
            viewHolder.getView(R.id.iv_rec_choose_img).setAlpha(0.2f);
        }

        viewHolder.setText(R.id.tv_rec_choose_tit, choose.getTitle());
        viewHolder.setText(R.id.tv_rec_choose_hin, choose.getPromptSmg());
        viewHolder.setText(R.id.tv_rec_choose_rec, choose.getRecommendSmg());
        GlideUtil.display(mContext, (ImageView) viewHolder.getView(R.id.iv_rec_choose_img), choose.getLogo());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_recharge_choose;
    }
}
