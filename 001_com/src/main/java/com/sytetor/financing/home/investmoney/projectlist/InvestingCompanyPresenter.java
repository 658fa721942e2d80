/*
 * Loads the debt list by subscribing to the model's fetchDebts. A result goes to the view's
 * showList; an error goes to the view's handleException under the tag "InvestDebts". The
 * subscription is registered with mRxManage. ProjectListActivity supplies model, view and context
 * through setMV and setContext.
 */
package com.sytetor.financing.home.investmoney.projectlist;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyBean;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyListResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestingCompanyPresenter extends InvestingCompanyContact.Presenter {
    @Override
    void loadDebts(String orderId, String productType) {
        mRxManage.add(mModel.fetchDebts(orderId,productType).subscribeWith(new AppProgressSubScriber<InvestingCompanyListResult<InvestingCompanyBean>>(getContext()) {
            @Override
            public void onNext(InvestingCompanyListResult<InvestingCompanyBean> modelArrayList) {
                showResult(modelArrayList);
            }

            @Override
            public void onError(ApiException e) {
                // The base progress subscriber handles the error first; then the view is told. In
                // ProjectListActivity this leads to interceptException, which marks the list load
                // as failed.
                super.onError(e);
                mView.handleException("InvestDebts", e);
            }

            public void showResult(InvestingCompanyListResult<InvestingCompanyBean> result) {
                mView.showList(result);
            }
        }));
    }
}
