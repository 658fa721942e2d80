/*
 * Shows the activity reward balance and lets the user claim it. On each onStart the presenter
 * loads redeem info, and showRedeemInfo fills the texts and enables submit only for a positive
 * claimable amount. Pressing submit starts an operation through cunguanUtil. When that operation
 * reports success, onSuccess asks the presenter to submit the redemption. showRedeemResult then
 * shows a dialog whose button closes the screen.
 */
package com.sytetor.financing.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.Redeem;
import com.sytetor.financing.bean.mine.redeem.RedeemDetail;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.redeem.RedeemContact;
import com.sytetor.financing.mine.redeem.RedeemModel;
import com.sytetor.financing.mine.redeem.RedeemPresenter;

import io.reactivex.functions.Consumer;

/**
 * 用途:     活动奖励
 */
public class ActivityMoney extends AbsNetBaseActivity<RedeemPresenter, RedeemModel> implements RedeemContact.View, CunguanRequesUtil.CunguanRequesSuccessListener {

    @BindView(R.id.tv_activity_money) TextView tvActivityMoney;
    @BindView(R.id.tv_activity_total) TextView tvActivityTotal;
    @BindView(R.id.tv_activity_submit) TextView tvActivitySubmit;
    @BindView(R.id.tv_activity_hint) TextView tvActivityHint;

    /**
     * Created in initView and registered with this activity as its success listener. The click
     * handler reads it only when tapped, which is after it has been assigned.
     */
    CunguanRequesUtil cunguanUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_activity;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("奖励领取").build();

        RxViewUtil.clicks(mRxManager, tvActivitySubmit, new Consumer() {
            @Override
            public void accept(Object o) {
                cunguanUtil.startOperation("7");
            }
        });

        cunguanUtil = new CunguanRequesUtil(this);
        cunguanUtil.setSuccessListener(this);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Model and view must be set on the presenter before onStart triggers loadRedeemInfo.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen refreshes the amounts.
        mPresenter.loadRedeemInfo();
    }

    @Override
    public void showRedeemInfo(Redeem redeem) {
        tvActivityHint.setText(redeem.getActivityAwardShowTip());

        tvActivityTotal.setText(redeem.getTotalActivityAward() + "元");

        // The string must parse as a number, otherwise parseDouble throws NumberFormatException.
        // Example: "12.5" gives 12.5 and enables submit, while "0" leaves it disabled.
        double canUseToRedeemed = Double.parseDouble(redeem.getUnpaySigninAndExperienceMoney());
        tvActivityMoney.setText(SpannableStringUtils.getBuilder(mContext, Arith.numberFormatTo3Split(canUseToRedeemed))
                .append("元")
                .setTextSize(DisplayUtil.dip2px(mContext, 15))
                .create());
        // Only a strictly positive amount can be claimed, and a negative amount also disables the
        // button.
        if(canUseToRedeemed > 0){
            tvActivitySubmit.setEnabled(true);
        }else {
            tvActivitySubmit.setEnabled(false);
        }
    }

    @Override
    public void showRedeemResult(InvestSuccessResult investSuccessResult) {
        DialogFactory.createRightButtonDialog(this, getSupportFragmentManager(), "领取成功", "奖励已发放至账户余额", "确定", new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Acknowledging the success dialog closes the screen, so the next visit reloads
                // fresh amounts in onStart.
                finish();
            }
        }).showDialog();
    }

    @Override
    public void showRedeemDetail(RedeemDetail redeemDetail) {
        //No use
    }

    @Override
    public void onSuccess() {
        // Reached only through the listener registered in initView, after the operation started by
        // the submit button succeeds.
        mPresenter.submitRedeem("0", "1", "0");
    }
}
