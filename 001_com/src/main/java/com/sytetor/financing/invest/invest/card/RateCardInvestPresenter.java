/*
 * Loads one page of coupons, forwards it to the view, and keeps the subscription in mRxManage.
 * When showLoading is false, the subscriber is built with a null context instead of the
 * presenter's.
 */
package com.sytetor.financing.invest.invest.card;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RateCardInvestPresenter extends RateCardInvestContact.Presenter {
    public void loadRateCards(String productType, final int offset, final int pageSize, String investAmount, boolean showLoading) {
        mRxManage.add(mModel.requestRateCards(productType, offset, pageSize, investAmount)
                .subscribeWith(new AppProgressSubScriber<RateCardResult>(showLoading ? getContext() : null) {
                    @Override
                    public void onNext(RateCardResult result) {
                        handleRateCards(result);
                    }

                    public void handleRateCards(RateCardResult result) {
                        mView.showRateCards(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.stopRefresh();
                        mView.handleException("cashcoupon", e);
                    }
                }));
    }
}
