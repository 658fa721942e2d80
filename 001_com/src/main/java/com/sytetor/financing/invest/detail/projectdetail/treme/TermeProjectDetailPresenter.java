/*
 * Runs the screen's two loads and hands each result to the view. loadDetail is triggered from the
 * activity's onResume. Its result reaches showDetail, which in turn calls loadProductDetail, so
 * the requests run one after the other. Both subscriptions go into mRxManage and use
 * AppProgressSubScriber with the presenter's context. Errors go first to the subscriber's own
 * handling and then to the view with a tag for each request.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class TermeProjectDetailPresenter extends TermeProjectDetailContact.Presenter {

    public void loadDetail(String moneyPlanId, String debtId) {
        mRxManage.add(mModel.fetchDetail(moneyPlanId, debtId)
                .subscribeWith(new AppProgressSubScriber<TermeProjectDetailResult>(getContext()) {
                    @Override
                    public void onNext(TermeProjectDetailResult r) {
                        mView.showDetail(r);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // After the base subscriber handles the error, the view gets the tag
                        // TermeInvestProjectDetail; no detail result arrives, so loadProductDetail
                        // is never called.
                        mView.handleException("TermeInvestProjectDetail", e);
                    }
                }));
    }


    public void loadProductDetail(String moneyPlanId, String oldMoneyPlanId) {
        // Like loadDetail, this subscription is added to mRxManage.
        mRxManage.add(mModel.fetchProductDetail(moneyPlanId, oldMoneyPlanId)
                .subscribeWith(new AppProgressSubScriber<ProductDetailResult>(getContext()) {
                    @Override
                    public void onNext(ProductDetailResult r) {
                        mView.showProductDetail(r);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // This request reports errors under the tag InvestDetail, and the invest
                        // button keeps whatever state it had before.
                        mView.handleException("InvestDetail", e);
                    }
                }));
    }

}
