/*
 * Implements the product detail model with two POST requests, each returning an observable of the
 * parsed payload.
 */
package com.sytetor.financing.invest.detail;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.detail.CutDownApiResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;

import io.reactivex.Observable;

public class ProductDetailModel implements ProductDetailContact.Model {

    @Override
    public Observable<ProductDetailResult> loadProductDetail(String moneyPlanId, String productId) {
        // Sends both ids as form params named moneyPlanId and productId, in the order the
        // presenter passes them; the response is read as a CustomApiResult wrapping a
        // ProductDetailResult.
        return EasyHttp.post(ProductDetailContact.detailUpdateUrl)
                .params("moneyPlanId", moneyPlanId)
                .params("productId", productId)
                .execute(new CallClazzProxy<CustomApiResult<ProductDetailResult>, ProductDetailResult>(ProductDetailResult.class) {});
    }

    @Override
    public Observable<CutDownApiResult> loadCutDown() {
        // Takes no params and uses the same envelope handling, with CutDownApiResult as the
        // payload.
        return EasyHttp.post(ProductDetailContact.walletStatisticUrl)
                .execute(new CallClazzProxy<CustomApiResult<CutDownApiResult>, CutDownApiResult>(CutDownApiResult.class) {
                });
    }
}
