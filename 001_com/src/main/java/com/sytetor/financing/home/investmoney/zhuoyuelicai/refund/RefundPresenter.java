/*
 * Subscribes to the model's page of plans, forwards it to the view and stops the view's loading
 * state, keeping the subscription in mRxManage.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.RefundBean;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RefundPresenter extends RefundContact.Presenter {

    @Override
    void loadPlans(int offset, int pageSize, String debtId,String orderId, boolean isLoading) {

        mRxManage.add(mModel.fetchPlans(offset,pageSize,debtId,orderId)
                .subscribeWith(new AppProgressSubScriber<BaseListBean>(isLoading?getContext():null) {
                    @Override
                    public void onNext(BaseListBean baseListBean) {
                        showRefunds(baseListBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // hideLoading is called on error and on completion, and also after each
                        // result; a successful load therefore calls it twice, once in showRefunds
                        // and again in onComplete.
                        super.onError(e);
                        mView.handleException("InvestRefund", e);
                        mView.hideLoading();
                    }

                    // The cast exposes showRefunds, which is declared on RefundContact.View.
                    public void showRefunds(BaseListBean<RefundBean> result) {
                        ((RefundContact.View) mView).showRefunds(result);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }
                }));

    }
}
