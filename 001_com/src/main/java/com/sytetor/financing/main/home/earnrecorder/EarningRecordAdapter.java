/*
 * Binds each daily earnings record to a row, formatting its amounts and toggling a detail section.
 * Only one row is expanded at a time: selectedPosition holds the open row and each click redraws
 * the whole list, so the row opened before collapses.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseGroupNormalAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.EarningRecordInfo;
import com.sytetor.financing.utils.CommonUtil;

public class EarningRecordAdapter extends BaseGroupNormalAdapter{

    /**
     * Position of the expanded row; -1 means every row is collapsed.
     */
    int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Cast without a check, so every item given to this adapter must be an EarningRecordInfo.
        bindRecord(holder,(EarningRecordInfo) item);
    }


    public EarningRecordAdapter (int layoutResId) {
        super(layoutResId);
    }



    public void bindRecord(BaseViewHolder holder,EarningRecordInfo earningRecordInfo){

        // The date is reformatted from yyyy-MM-dd to MM/dd only when the day string is longer than
        // 7 characters; otherwise the date view keeps whatever text it already had.
        if(earningRecordInfo.getDay().length() > 7){
            holder.setText(R.id.tv_earn_date,CommonUtil.convertDate(earningRecordInfo.getDay(),"yyyy-MM-dd","MM/dd"));
        }

        // Each amount string is parsed as a double and shown with grouping and two decimals, e.g.
        // "12345.6" becomes "12,345.60"; a null or non-numeric string throws.
        holder.setText(R.id.tv_earn_hqlc, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(earningRecordInfo.getFree())));//活期利差
        holder.setText(R.id.tv_earn_dqlc,CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(earningRecordInfo.getTerm())));//定期利差
        holder.setText(R.id.tv_earn_yuan,"+"+CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(earningRecordInfo.getGrand())));//总计
        holder.setText(R.id.tv_earn_qdsy,CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(earningRecordInfo.getSign())));//签到收益
        holder.setText(R.id.tv_earn_tyj, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(earningRecordInfo.getExperience())));//体验金

        View showview = holder.getView(R.id.ll_earningrecord_showview);
        // Visibility is set in both branches because row views are reused for other positions.
        if(selectedPosition == holder.getPosition()){
            showview.setVisibility(View.VISIBLE);
        }else{
            showview.setVisibility(View.GONE);
        }
        View btn = holder.getView(R.id.rl_earning_record);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the open row closes it; clicking another row opens that one, and the
                // full refresh hides the one opened before.
                if(selectedPosition == holder.getPosition()){
                    selectedPosition = -1;
                }else{
                    selectedPosition = holder.getPosition();
                }
                notifyDataSetChanged();
            }
        });
    }


}
