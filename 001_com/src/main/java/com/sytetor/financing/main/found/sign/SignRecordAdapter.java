/*
 * Fills each row of a grouped list with one Sign record, showing its day and its sign-in income.
 */
package com.sytetor.financing.main.found.sign;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseGroupNormalAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.Sign;
import com.sytetor.financing.utils.CommonUtil;

public class SignRecordAdapter extends BaseGroupNormalAdapter {
    @Override
    public void bindItem(BaseViewHolder holder, Object model) {
        // The cast assumes every item given to this adapter is a Sign.
        Sign sign = (Sign) model;
        bindSignRecord(holder, sign);
    }

    public SignRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void bindSignRecord(BaseViewHolder holder, Sign sign) {
        // The day is rewritten from yyyy-MM-dd form to MM/dd form.
        holder.setText(R.id.tv_sign_record_date, CommonUtil.convertDate(sign.getDay(), "yyyy-MM-dd", "MM/dd"));
        // The income is shown as-is only when it equals the fixed marker text. Otherwise it must
        // parse as a double, and it is shown with a leading + after formatTwoDecimals.
        if(sign.getSigninIncome().equals("已签到")){
            holder.setText(R.id.tv_sign_record_signin_income,sign.getSigninIncome());
        }else{
            holder.setText(R.id.tv_sign_record_signin_income,"+"+ CommonUtil.formatTwoDecimals(Double.parseDouble(sign.getSigninIncome())));
        }
    }
}
