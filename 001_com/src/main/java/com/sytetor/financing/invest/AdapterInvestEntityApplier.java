/*
 * Binds the action area of an investment row: the circular progress, the text and background of
 * the rob-invest button, and the description lines. Its state and start-time tests match the ones
 * in bindProductInfo, so the button agrees with the hint text.
 */
package com.sytetor.financing.invest;

import android.text.Html;
import android.view.View;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.common.widget.CircleProgressView;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class AdapterInvestEntityApplier extends AbsInvestEntityApplier {

    public AdapterInvestEntityApplier(View view) {
        super(view);
    }

    public AdapterInvestEntityApplier(BaseViewHolder holder) {
        super(holder);
    }

    @Override
    protected void bindActionArea(String productType, InvestBean item) {
        // An empty productType returns before anything is parsed, leaving this area as it was last
        // bound.
        if (StrOperationUtil.isEmpty(item.getProductType())){
            return;
        }
        String state = item.getState();
        String progress = item.getProgress();
        // Float.parseFloat needs a numeric progress value; an empty or null value would throw.
        float progressValue = Float.parseFloat(progress);
        // The cast assumes that circle_progress in the layout is a CircleProgressView.
        CircleProgressView circle_progress = (CircleProgressView) holder.getView(R.id.circle_progress);
        // For type "1", ishow decides the button. "0" shows "抢" with the progress, "1" shows "抢"
        // on yellow with no progress, and any other value shows "罄" on gray.
        if ("1".equals(productType)){
            if ("0".equals(item.getIshow())){
                holder.setText(R.id.tv_rob_invest, "抢");
                // Progress above 0 and up to 5 is raised to 5: 2.3 becomes 5, while 0 and 40 are
                // left unchanged.
                if (progressValue > 0 && progressValue <= 5) {
                    circle_progress.setProgress(5);
                } else {
                    circle_progress.setProgress(progressValue);
                }
                holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg);
            }else if ("1".equals(item.getIshow())){
                circle_progress.setProgress(0);
                holder.setText(R.id.tv_rob_invest, "抢");
                holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg_yellow);
            }else {
                circle_progress.setProgress(0);
                holder.setText(R.id.tv_rob_invest, "罄");
                holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg_gray);
            }
        }else if ("3".equals(state) && progressValue < 100) {
            boolean after = DateUtil.string2Date(item.getCurrentDate(),"yyyy-MM-dd HH:mm:ss")
                    .after(DateUtil.string2Date(item.getBuyStartTime(),"yyyy-MM-dd HH:mm:ss"));
            if (after){
                holder.setText(R.id.tv_rob_invest, "抢");
                if (progressValue > 0 && progressValue <= 5) {
                    circle_progress.setProgress(5);
                } else {
                    circle_progress.setProgress(progressValue);
                }
                holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg);
            }else {
                circle_progress.setProgress(0);
                holder.setText(R.id.tv_rob_invest, "抢");
                holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg_yellow);
            }
        }else {
            circle_progress.setProgress(0);
            holder.setText(R.id.tv_rob_invest, "罄");
            holder.setBackgroundResource(R.id.tv_rob_invest,R.drawable.shape_rod_bg_gray);
        }

        holder.setText(R.id.tv_product_des,item.getPlanScrib());
        // Type "1" shows getFrameout in red. Types "2" and "5" show the lending term in days.
        // Other types leave tv_product_des_detail as it was.
        if ("1".equals(productType)) {
            String frameout = item.getFrameout();
            holder.setText(R.id.tv_product_des_detail,frameout);
            holder.setTextColor(R.id.tv_product_des_detail,ResUtil.getResColor(context,R.color.sys_color_font_red));
        } else if ("2".equals(productType) || "5".equals(productType)) {
            String investLimit  = item.getInvestLimit();
            holder.setTextColor(R.id.tv_product_des_detail,ResUtil.getResColor(context,R.color.sys_color_font_black));
            // The term is wrapped in red font markup, so "30" is rendered in red as "30天".
            holder.setText(R.id.tv_product_des_detail,Html.fromHtml("出借期限 <font color='#F4584D'>" + investLimit + "天</font>"));
        }
    }
}
