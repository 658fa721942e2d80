/*
 * Subscribes to the model's requests, passes each result to the view, and on error runs the base
 * subscriber's handling before calling handleException with a tag. Every subscription is added to
 * mRxManage.
 */
package com.sytetor.financing.mine.withdraw;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.widthdraw.WithdrawResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class WithdrawPresenter extends WithdrawContact.Presenter {
    public void loadWithdrawInfo(){
        mRxManage.add(mModel.loadWithdrawInfo().subscribeWith(new AppProgressSubScriber<WithdrawResult>(mContext,getContext()) {
            @Override
            public void onNext(WithdrawResult result) {
                // The result goes straight to showAccountInfo, which fills the screen's limits and
                // card details.
                mView.showAccountInfo(result);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.handleException("WithdrawInfo", e);
            }
        }));
    }

    public void submitWithdraw(String money,String bankCardID){
        // Each call starts a new request, so every submission the activity makes causes its own
        // network call.
        mRxManage.add(mModel.submitWithdraw(money,bankCardID).subscribeWith(new AppProgressSubScriber<ReqForm>(getContext()) {
            @Override
            public void onNext(ReqForm result) {
                mView.openReqForm(result);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The "Withdraw" tag tells the view this error came from the submission, not from
                // loading account data.
                mView.handleException("Withdraw", e);
            }
        }));
    }
}
