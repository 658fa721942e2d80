/*
 * Loads and submits an investment through the model. Each request subscribes with an
 * AppProgressSubScriber built from the presenter's context and is added to mRxManage. Values are
 * cast to their bean types and handed to the view. Errors go through the subscriber's own onError
 * first and then to handleException with a tag naming the request.
 */
package com.sytetor.financing.invest.santou.invest;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class SanTouInvestPresenter extends SanTouInvestContact.Presenter {

    public void loadInvestInfo(String planId) {
        mRxManage.add(mModel.fetchInvestInfo(planId)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives a plain Object, so it is cast before showInvestInfo.
                        showInfo((SanTouInvestInfoBean) o);
                    }

                    public void showInfo(SanTouInvestInfoBean bean) {
                        mView.showInvestInfo(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The subscriber's default error handling runs before the view's. The
                        // "optimizationInvestInfo" tag lets handleException tell a load failure
                        // apart from a submit failure.
                        super.onError(e);
                        mView.handleException("optimizationInvestInfo", e);
                    }

                }));

    }

    /**
     * Called from the detail dialog's confirm button with the plan id and the loaded redeem price
     * as buyAmount. A successful result is passed to showInvestSuccess.
     */
    public void submitInvest(String planId, String buyAmount) {
        mRxManage.add(mModel.submitInvest(planId, buyAmount)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        showSuccess((InvestSuccessResult) o);
                    }

                    public void showSuccess(InvestSuccessResult bean) {
                        mView.showInvestSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Same order as in loadInvestInfo: default handling first, then the view,
                        // here with the "optimizationInvestSubmit" tag.
                        super.onError(e);
                        mView.handleException("optimizationInvestSubmit", e);
                    }
                }));
    }

}
