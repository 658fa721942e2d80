/*
 * Runs each screen action as a subscription to the model's Observable and sends the outcome back
 * to the view. Each subscriber is an AppProgressSubScriber built with the presenter's context, and
 * it is added to mRxManage so it is tracked with the presenter's other subscriptions. On success,
 * the emitted object is cast to the expected type and passed to the matching view callback. On
 * failure, the base error handling runs first, then the view receives the exception with a tag
 * naming the operation.
 */
package com.sytetor.financing.mine.redeemdetail;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.JqtRedeemDetail;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class JqtRedeemDetailPresenter extends JqtRedeemDetailContact.Presenter {

    @Override
    void loadDetail(String orderId) {
        // subscribeWith returns the subscriber itself, and that subscriber is what gets added to
        // mRxManage.
        mRxManage.add((((JqtRedeemDetailContact.Model) mModel).fetchDetail(orderId)).subscribeWith(new AppProgressSubScriber(getContext()) {
            @Override
            public void onNext(Object o) {
                // The subscriber has no type argument, so onNext receives Object and must cast; a
                // payload of another type would throw ClassCastException here.
                showRedeemDetail((JqtRedeemDetail) o);
            }

            public void showRedeemDetail(JqtRedeemDetail redeemDetail) {
                mView.showRedeemDetail(redeemDetail);
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs before the view's handler, so the base handling always comes
                // first.
                super.onError(e);
                mView.handleException("jqtRedeemInfo", e);
            }
        }));
    }

    @Override
    void submitRedeem(String orderId) {
        mRxManage.add((((JqtRedeemDetailContact.Model) mModel).submitRedeem(orderId)).subscribeWith(new AppProgressSubScriber(getContext()) {
            @Override
            public void onNext(Object o) {
                showRedeemSuccess((InvestSuccessResult) o);
            }

            public void showRedeemSuccess(InvestSuccessResult data) {
                mView.showRedeemSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The tag tells the view's handler that the failure came from submit rather than
                // from load or cancel.
                mView.handleException("jqtRedeemSubmit", e);
            }
        }));
    }

    @Override
    void cancelRedeem(String orderId) {
        mRxManage.add((((JqtRedeemDetailContact.Model) mModel).cancelRedeem(orderId)).subscribeWith(new AppProgressSubScriber(getContext()) {
            @Override
            public void onNext(Object o) {
                showCancelSuccess((InvestSuccessResult) o);
            }

            public void showCancelSuccess(InvestSuccessResult data) {
                mView.showCancelSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.handleException("jqtRedeemCancle", e);
            }
        }));
    }
}
