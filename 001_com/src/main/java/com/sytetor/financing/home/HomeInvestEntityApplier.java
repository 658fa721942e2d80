/*
 * Fills the action area of a product card in the home list. It hides the rob-invest button and the
 * progress circle and shows the product sort. Mode "1" shows start money joined to the
 * description; any other mode shows the term as "期限 N天". It then clears the hint image and loads
 * an animated state hint only when the mode's condition holds.
 */
package com.sytetor.financing.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.invest.AbsInvestEntityApplier;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class HomeInvestEntityApplier extends AbsInvestEntityApplier {

    public HomeInvestEntityApplier(BaseViewHolder holder) {
        super(holder);

    }

    @Override
    protected void bindActionArea(String mode, InvestBean entity) {
        holder.setVisible(R.id.tv_rob_invest,false);
        holder.setVisible(R.id.circle_progress,false);
        holder.setText(R.id.tv_product_des,entity.getpSort());
        if ("1".equals(mode)){
            String desc = entity.getStartMoney()+entity.getDesc();
            holder.setText(R.id.tv_product_des_detail, desc);
        }else{
            String time = entity.getInvestLimit();
            holder.setText(R.id.tv_product_des_detail, "期限 "+time+"天");
        }

        //加载图片
        Glide.with(context).clear((View) holder.getView(R.id.iv_product_hint));
        if ("1".equals(mode)){
            if ("0".equals(entity.getIshow())){
                GlideUtil.display(context, (ImageView) holder.getView(R.id.iv_product_hint),R.raw.img_invest_state);
            }
        }else{
            // Outside mode "1", the hint needs state "3", a numeric progress below 100, and a
            // current time after the buy start, with both times parsed as yyyy-MM-dd HH:mm:ss.
            // Progress must parse as a double here, or Double.parseDouble throws.
            if ("3".equals(entity.getState())&&Double.parseDouble(entity.getProgress())<100&&DateUtil.string2Date(entity.getCurrentDate(),"yyyy-MM-dd HH:mm:ss").after(DateUtil.string2Date(entity.getBuyStartTime(),"yyyy-MM-dd HH:mm:ss"))){
                GlideUtil.display(context, (ImageView) holder.getView(R.id.iv_product_hint),R.raw.img_invest_state);
            }
        }

    }

}
