/*
 * Requests the redemption breakdown for an amount and flag given at creation, shows it, and turns
 * it into a BackObject for the caller. newInstance puts the values into the arguments, bindViews
 * reads them and creates the RedeemInteractor, and each onResume sends the detail request.
 * onResponse stores the parsed RedeemDetail and fills the five views only while visible is true,
 * and getRightData reads that stored detail. A Handler drives the loading image through message 1
 * (start spinning) and message 2 (stop and hide).
 */
package com.sytetor.financing.main.invest.redeem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.dialog.BaseDialog;
import com.sytetor.financing.entity.RedeemDetail;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;

import org.json.JSONObject;

/**
 * 类描述 : 转出详情界面
 */
public class RedeemEarningDialog extends BaseDialog implements BaseSuccessResponseView{

    private TextView capitalView;
    private TextView manageEarningView;
    private TextView signEarningView;
    private TextView experienceEarningView;
    private TextView totalEarningView;

    private ImageView loadingImage;

    private RedeemInteractor interactor;

    /**
     * Raw argument strings sent unchanged as sumMoney and redeemIncomeFlag. hasActiveMoney is also
     * copied into the BackObject.
     */
    private String corMoney, hasActiveMoney;

    private RedeemDetail redeemDetail;

    private boolean visible;

    /**
     * bindViews reads the amount and flag back from the keys cormoney and has_active_money, so
     * those keys must stay in step with the ones written here.
     */
    public static RedeemEarningDialog newInstance(String corMoney, String hasActiveMoney) {

        Bundle bundle = new Bundle();
        bundle.putString("bd_title", "转出详情");
        bundle.putString("bd_left", "取消");
        bundle.putString("bd_right", "确定");
        bundle.putString("cormoney", corMoney);
        bundle.putString("has_active_money", hasActiveMoney);

        RedeemEarningDialog dialog = new RedeemEarningDialog();

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_redeem_earning;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        corMoney = getArguments().getString("cormoney");
        hasActiveMoney = getArguments().getString("has_active_money");

        // The dialog serves both as the Fragment, whose activity becomes the context, and as the
        // listener that receives onResponse and onError.
        interactor = new RedeemInteractor(this, this);

        getDialog().setCanceledOnTouchOutside(true);

        capitalView = (TextView) view.findViewById(R.id.tv_capital);
        manageEarningView = (TextView) view.findViewById(R.id.tv_manage_earning);
        signEarningView = (TextView) view.findViewById(R.id.tv_sign_earning);
        experienceEarningView = (TextView) view.findViewById(R.id.tv_experience_earning);
        totalEarningView = (TextView) view.findViewById(R.id.tv_total_earning);

        loadingImage = (ImageView) view.findViewById(R.id.iv_pre_loading);
    }

    @Override
    public void onResume() {
        super.onResume();

        // visible gates onResponse, so a reply arriving after onPause() is stored in redeemDetail but
        // not drawn.
        visible = true;

        // The detail is requested again every time onResume() runs.
        interactor.requestRedeemDetail(corMoney, hasActiveMoney);
    }

    @Override
    public void onPause() {
        super.onPause();

        visible = false;
    }

    /**
     * With no reply yet, every BackObject field is null. Otherwise both values are rounded to two
     * places and converted with String.valueOf, which keeps no trailing zeros, so a rounded 1000.5
     * becomes "1000.5" rather than "1000.50".
     */
    @Override
    protected Object getRightData() {

        BackObject object = new BackObject();

        if (redeemDetail != null) {

            double capital = CommonUtil.roundDouble(2, Double.parseDouble(redeemDetail.getCurMoney()));
            double earning = CommonUtil.roundDouble(2, Double.parseDouble(redeemDetail.getSumMoney()));

            object.setCapital(String.valueOf(capital));
            object.setEarning(String.valueOf(earning));
            object.setHasActiveMoney(hasActiveMoney);
        }

        return object;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingImage != null) loadingImage.clearAnimation();

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
    }

    /**
     * Built without a Looper argument, so it uses the constructing thread's looper. Posting
     * messages 1 and 2 moves the view changes onto that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    // Message 1 does nothing when DeviceInfo.getNetworkType returns -1.
                    if (DeviceInfo.getNetworkType(getActivity()) != -1) {
                        startLoadingAnimation();
                    }
                    break;
                case 2:
                    loadingImage.clearAnimation();
                    loadingImage.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    /**
     * Spins the image about its centre from 0 to 720 degrees every 1200 ms, linearly and repeating
     * without end, which is 600 degrees per second.
     */
    private void startLoadingAnimation() {
        Animation operatingAnim = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setDuration(1200);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setRepeatMode(Animation.RESTART);
        loadingImage.setAnimation(operatingAnim);
        loadingImage.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        handler.sendEmptyMessage(1);
    }

    public void hideLoading() {
        handler.sendEmptyMessage(2);
    }

    /**
     * The flag is ignored: true and false both post message 2 and hide the spinner.
     */
    @Override
    public void setLoading(boolean isLoading) {
        hideLoading();
    }

    /**
     * Every reply replaces redeemDetail, even while paused, so getRightData sees the newest one. A
     * null or non-numeric amount makes Double.parseDouble throw before the remaining views are
     * set.
     */
    @Override
    public void onResponse(String requestTag, JSONObject jo) {

        redeemDetail = new RedeemDetail(jo);

        if (redeemDetail != null && visible) {

            capitalView.setText(CommonUtil.moneyFormat().format(Double.parseDouble(redeemDetail.getCurMoney())) + "元");
            manageEarningView.setText(CommonUtil.moneyFormat().format(Double.parseDouble(redeemDetail.getInterestMoney())) + "元");
            signEarningView.setText(CommonUtil.moneyFormat().format(Double.parseDouble(redeemDetail.getUnpaySigninMoney())) + "元");
            experienceEarningView.setText(CommonUtil.moneyFormat().format(Double.parseDouble(redeemDetail.getUnpayExperienceMoney())) + "元");
            totalEarningView.setText(CommonUtil.moneyFormat().format(Double.parseDouble(redeemDetail.getSumMoney())) + "元");
        }
    }

    /**
     * A failed request posts message 1 and so starts the spinner. msg and result are not used.
     */
    @Override
    public void onError(String msg, int result) {
        showLoading();
    }

    /**
     * Text-only holder returned by getRightData. Its fields stay null if no detail has arrived.
     */
    public static class BackObject {

        private String capital;//本金
        private String earning;//收益
        private String hasActiveMoney;

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getEarning() {
            return earning;
        }

        public void setEarning(String earning) {
            this.earning = earning;
        }

        public String getHasActiveMoney() {
            return hasActiveMoney;
        }

        public void setHasActiveMoney(String hasActiveMoney) {
            this.hasActiveMoney = hasActiveMoney;
        }
    }
}
