/*
 * Drives the investment screen: each public method starts one model request, keeps its
 * subscription in mRxManage, and routes the result to the matching view callback. Three requests
 * use AppProgressSubScriber built with the presenter's context, and the coupon lookup uses a plain
 * BaseSubscriber. Errors go to mView.handleException with a tag naming the failed request, so the
 * view can tell them apart. mModel, mView and the context must be set on the presenter before any
 * method here is called, because each one reads them.
 */
package com.sytetor.financing.invest.invest;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.financing.bean.invest.invest.InvestInfoResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.RateBeanResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestImmPresenter extends InvestImmContact.Presenter {
    public void loadInvestInfo(String mmplanType, String pId) {
        // subscribeWith returns the subscriber itself, and that disposable is held in mRxManage
        // alongside the other requests.
        mRxManage.add(mModel.requestInvestInfo(mmplanType, pId)
                .subscribeWith(new AppProgressSubScriber<InvestInfoResult>(getContext()) {
                    @Override
                    public void onNext(InvestInfoResult result) {
                        handleInvestInfo(result);
                    }

                    public void handleInvestInfo(InvestInfoResult result) {
                        mView.showInvestInfo(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base handler runs first, then the view gets the exception tagged
                        // InvestInfoBefore.
                        super.onError(e);
                        mView.handleException("InvestInfoBefore", e);
                    }
                }));
    }

    public void currentInvest(String mmplanId, String buyMoney, String acceptPartBuy) {
        mRxManage.add(mModel.submitCurrentInvest(mmplanId, buyMoney, acceptPartBuy)
                .subscribeWith(new AppProgressSubScriber<InvestSuccessResult>(getContext()) {
                    @Override
                    public void onNext(InvestSuccessResult result) {
                        handleInvestSuccess(result);
                    }

                    public void handleInvestSuccess(InvestSuccessResult result) {
                        mView.showInvestSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("CurrentInvest", e);
                    }
                }));
    }

    /**
     * Mirrors currentInvest but sends cardId and reports success through showRegularInvestSuccess
     * and failures under the tag RegularInvest.
     */
    public void regularInvest(String cardId, String mmplanId, String buyMoney, String acceptPartBuy) {
        mRxManage.add(mModel.submitRegularInvest(cardId, mmplanId, buyMoney, acceptPartBuy)
                .subscribeWith(new AppProgressSubScriber<InvestSuccessResult>(getContext()) {
                    @Override
                    public void onNext(InvestSuccessResult result) {
                        handleRegularInvestSuccess(result);
                    }

                    public void handleRegularInvestSuccess(InvestSuccessResult result) {
                        mView.showRegularInvestSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("RegularInvest", e);
                    }
                }));
    }

    public void loadCashCoupon(String productType, final String buyMoney) {
        mRxManage.add(mModel.requestRateBean(productType, buyMoney)
                .subscribeWith(new BaseSubscriber<RateBeanResult>() {
                    @Override
                    public void onNext(RateBeanResult result) {
                        handleRateBean(result);
                    }

                    public void handleRateBean(RateBeanResult result) {
                        mView.showRateBean(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike the other three handlers, this one does not call super.onError,
                        // so only the view handles the failure.
                        mView.handleException("CashCoupon", e);
                    }
                }));
    }
}
