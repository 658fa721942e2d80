/*
 * Adapter for the invite records list. convert fills each row from an InvesteRecorder, and
 * bindAmounts fills the summary header from a LotteryInvisteRecorder with the total earned and the
 * two counts.
 */
package com.sytetor.financing.main.found.lottery.invite;

import android.text.TextUtils;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.LotteryInvisteRecorder;
import com.sytetor.financing.utils.CommonUtil;

class InviteRecorderAdapter extends BaseControlAdapter {

    InviteRecorderAdapter(int res) {
        super(res);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every row item must be an InvesteRecorder, or this cast throws ClassCastException.
        bindRecorder(holder,(LotteryInvisteRecorder.InvesteRecorder)item);
    }

    @Override
    protected void bindAmounts(BaseViewHolder holder, Object item) {
        if (item!=null){
            // Items of any other type are ignored, so the header keeps whatever text it had.
            if (item instanceof LotteryInvisteRecorder){
                LotteryInvisteRecorder recorderEntity = (LotteryInvisteRecorder)item;

                if (!TextUtils.isEmpty(recorderEntity.getShareSumMoney())){
                    // Example: a sum of "12345.6" parses to 12345.6 and is formatted as
                    // "12,345.60". An empty sum shows 0.00, and a non-numeric one makes
                    // parseDouble throw.
                    holder.setText(R.id.tv_inviste_earn, CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(recorderEntity.getShareSumMoney())));
                }else {
                    holder.setText(R.id.tv_inviste_earn,"0.00");
                }

                if (!TextUtils.isEmpty(recorderEntity.getZLiQuNum())){
                    holder.setText(R.id.tv_inviste_lingqu,recorderEntity.getZLiQuNum());
                }else {
                    holder.setText(R.id.tv_inviste_lingqu,"0.00");
                }

                if (!TextUtils.isEmpty(recorderEntity.getZBankNum())){
                    holder.setText(R.id.tv_inviste_yaoqing,recorderEntity.getZBankNum());
                }else {
                    holder.setText(R.id.tv_inviste_yaoqing,"0.00");
                }
            }
        }
    }

    public void bindRecorder(BaseViewHolder helper,LotteryInvisteRecorder.InvesteRecorder item){
        helper.setText(R.id.tv_invist_img_name,item.getNickName());
        // Rewrites the dash-separated creation date into slash-separated form, with two spaces
        // before the time.
        helper.setText(R.id.tv_invist_img_time, CommonUtil.convertDate(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd  HH:mm:ss"));
        // Falls back to a bundled logo when the record has no head image URL.
        if (!TextUtils.isEmpty(item.getHeadimgUrl())){
            helper.setImageUrl(R.id.tv_invist_img,item.getHeadimgUrl(),context);
        }else {
            helper.setImageRes(R.id.tv_invist_img,R.mipmap.img_lottery_logo,context);
        }
        // States 2 and 3 each show their own badge image. Any other or empty state hides the badge
        // view.
        if (!TextUtils.isEmpty(item.getState())&&"2".equals(item.getState())){
            helper.getView(R.id.tv_invist_stateimg).setVisibility(View.VISIBLE);
            helper.setImageRes(R.id.tv_invist_stateimg, R.mipmap.img_lottery_noregister,context);
        }else if (!TextUtils.isEmpty(item.getState())&&"3".equals(item.getState())){
            helper.getView(R.id.tv_invist_stateimg).setVisibility(View.VISIBLE);
            helper.setImageRes(R.id.tv_invist_stateimg, R.mipmap.img_lottery_register,context);
        }else {
            helper.getView(R.id.tv_invist_stateimg).setVisibility(View.GONE);
        }
    }
}
