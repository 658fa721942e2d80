/*
 * Fetches the invest-money data through the model and hands each result to the view's showInfo.
 * Failures are reported to the view under the INVEST_MONEY tag.
 */
package com.sytetor.financing.home.investmoney;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.investmoney.InvestMoneyInfoResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestMoneyPresenter extends InvestMoneyContact.Presenter{

    @Override
    void loadInfo() {
        // The subscription is added to mRxManage so it is tracked with the presenter's other
        // subscriptions. The subscriber is built with getContext(), so setContext must already
        // have been called.
        mRxManage.add(mModel.requestInfo().subscribeWith(
                new AppProgressSubScriber<InvestMoneyInfoResult>(getContext()) {
                    @Override
                    public void onNext(InvestMoneyInfoResult investMoneyInfoResult) {
                        showInfo(investMoneyInfoResult);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base subscriber's error handling runs before the view's own
                        // exception handling.
                        super.onError(e);
                        mView.handleException("INVEST_MONEY", e);
                    }

                    public void showInfo(InvestMoneyInfoResult investMoneyInfoResult) {
                        mView.showInfo(investMoneyInfoResult);


                    }
                }
        ));

    }


}
