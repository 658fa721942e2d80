/*
 * Sends the three transfer requests as HTTP POSTs. Each posts the order id as its single "orderId"
 * parameter and returns an Observable of the payload, typed through CallClazzProxy from
 * CustomApiResult to the payload class.
 */
package com.sytetor.financing.mine.redeemdetail;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.JqtRedeemDetail;

import io.reactivex.Observable;

public class JqtRedeemDetailModel implements JqtRedeemDetailContact.Model {

    @Override
    public Observable<JqtRedeemDetail> fetchDetail(String orderId) {
        // The empty braces create an anonymous subclass, so the proxy's generic type arguments are
        // kept in that class's signature.
        return ((PostRequest) EasyHttp.post(JqtRedeemDetailContact.DETAIL_URL)
                .params("orderId", orderId)).execute(new CallClazzProxy<CustomApiResult<JqtRedeemDetail>, JqtRedeemDetail>(JqtRedeemDetail.class) {
                });
    }

    @Override
    public Observable<InvestSuccessResult> submitRedeem(String orderId) {
        // Submit and cancel share the result type InvestSuccessResult and differ only in their
        // URL.
        return ((PostRequest) EasyHttp.post(JqtRedeemDetailContact.SUBMIT_URL)
                .params("orderId", orderId)).execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {
                });
    }


    @Override
    public Observable<InvestSuccessResult> cancelRedeem(String orderId) {
        return ((PostRequest) EasyHttp.post(JqtRedeemDetailContact.CANCEL_URL)
                .params("orderId", orderId)).execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {
                });
    }
}
