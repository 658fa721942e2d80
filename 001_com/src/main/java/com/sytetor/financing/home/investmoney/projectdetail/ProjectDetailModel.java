/*
 * Sends the two detail requests as POSTs and maps each response into InvestmenDetailInfoResult
 * through a CallClazzProxy. The free request sends matchedId as a form parameter, and the term
 * request sends moneyManageId and productType.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.InvestmenDetailInfoResult;

import io.reactivex.Observable;

public class ProjectDetailModel implements ProjectDetailContact.Model {


    @Override
    public Observable<InvestmenDetailInfoResult> requestFreeDetail(String url,
                                                                   String tag, String matchedId) {
        // The response is expected as a CustomApiResult wrapping the detail. The empty anonymous
        // subclass keeps both generic arguments in its class signature, where they stay readable
        // at runtime despite erasure.
        return EasyHttp.post(url)
                .params("matchedId", matchedId)

                .execute(new CallClazzProxy<CustomApiResult<InvestmenDetailInfoResult>,
                        InvestmenDetailInfoResult>(InvestmenDetailInfoResult.class) {

                });
    }

    @Override
    public Observable<InvestmenDetailInfoResult> requestTermDetail(String url,
                                                                   String tag, String moneyManageId, String producType) {
        return EasyHttp.post(url)
                .params("moneyManageId", moneyManageId)
                .params("productType", producType)
                .execute(new CallClazzProxy<CustomApiResult<InvestmenDetailInfoResult>,
                        InvestmenDetailInfoResult>(InvestmenDetailInfoResult.class) {

                });
    }
}
