/*
 * Loads the calculation data from the model and forwards the result or the error to the view.
 * Progress display comes from AppProgressSubScriber, and the subscription is added to mRxManage.
 */
package com.sytetor.financing.found.calculate;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.caclulate.CalculateResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

/**
 * 描述：收益计算模块Presenter实现
 */

public class CalculatePresenter extends CalculateContact.Presenter {

    @Override
    void loadData() {
        // mModel is cast because this presenter needs the CalculateContact.Model API; adding the
        // subscription to mRxManage keeps it tracked with the presenter's other subscriptions.
        mRxManage.add(((CalculateContact.Model) mModel).fetchCalculation().subscribeWith(new AppProgressSubScriber(getContext()) {
            @Override
            public void onNext(Object o) {
                showResult((CalculateResult) o);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The base handling runs first, then the view receives the error tagged
                // "EarnCalculate".
                mView.handleException("EarnCalculate", e);
            }

            public void showResult(CalculateResult calculateResult) {
                mView.showResult(calculateResult);
            }
        }));
    }
}
