/*
 * Runs the two product detail requests and hands their results to the view. Each subscription is
 * added to mRxManage, and each subscriber casts the emitted object to the expected result type
 * before forwarding it. On failure it first lets the base subscriber handle the error, then passes
 * it to the view with a tag naming the request, so the view can tell the two failures apart.
 */
package com.sytetor.financing.invest.detail;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.detail.CutDownApiResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class ProductDetailPresenter extends ProductDetailContact.Presenter {

    /*请求项目详情*/
    public void loadProductDetail(String moneyPlanId, String productId) {
        // The cast in onNext relies on the model's observable emitting a ProductDetailResult; any
        // other type would throw ClassCastException there.
        mRxManage.add(mModel.loadProductDetail(moneyPlanId, productId).subscribeWith(new AppProgressSubScriber<Object>(mContext,getContext()) {
            @Override
            public void onNext(Object productDetailResult) {
                showProductDetail((ProductDetailResult) productDetailResult);
            }

            public void showProductDetail(ProductDetailResult productDetailResult) {
                mView.showProductDetail(productDetailResult);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.handleException("InvestDetail", e);
            }
        }));
    }

    /**
     * 倒计时
     */
    public void loadCutDown() {
        // Uses the one-context subscriber constructor, unlike the detail request.
        mRxManage.add(mModel.loadCutDown()
                .subscribeWith(new AppProgressSubScriber<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        showCutDown((CutDownApiResult) o);
                    }

                    public void showCutDown(CutDownApiResult cutDownResult) {
                        mView.showCutDown(cutDownResult);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("tag_req_handle_result", e);
                    }
                })
        );
    }
}
