/*
 * Issues the two POST requests for the project-detail screen and returns them as Observables for
 * the presenter. Each call passes an anonymous CallClazzProxy subclass naming both the
 * CustomApiResult wrapper and the inner result class, so the response is delivered as the inner
 * type.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailResult;

import io.reactivex.Observable;

public class TermeProjectDetailModel implements TermeProjectDetailContact.Model {

    @Override
    public Observable<TermeProjectDetailResult> fetchDetail(String moneyPlanId, String debtId) {
        // Sends the plan id and debt id as form params to the demand detail endpoint; null ids
        // from the activity's intent go through as they are.
        return EasyHttp.post(TermeProjectDetailContact.demandDetailUrl)
                .params("moneyPlanId", moneyPlanId)
                .params("debtId", debtId)
                .execute(new CallClazzProxy<CustomApiResult<TermeProjectDetailResult>, TermeProjectDetailResult>
                        (TermeProjectDetailResult.class) {});
    }

    @Override
    public Observable<ProductDetailResult> fetchProductDetail(String moneyPlanId, String oldMoneyPlanId) {
        // The second argument is sent under the key productId; the activity passes its product
        // type here.
        return EasyHttp.post(TermeProjectDetailContact.allDetailUrl)
                .params("moneyPlanId", moneyPlanId)
                .params("productId", oldMoneyPlanId)
                .execute(new CallClazzProxy<CustomApiResult<ProductDetailResult>, ProductDetailResult>
                        (ProductDetailResult.class) {});
    }
}
