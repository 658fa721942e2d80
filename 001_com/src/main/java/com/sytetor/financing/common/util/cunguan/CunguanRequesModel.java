/*
 * Implements the contract's Model by sending one EasyHttp POST per endpoint and returning the
 * response as an Observable. Each call describes the response body as a CustomApiResult wrapping
 * the target class, and the Observable carries the target class as its item type. Only the
 * registration check sends a parameter.
 */
package com.sytetor.financing.common.util.cunguan;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.account.KaihuResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;

import io.reactivex.Observable;

public class CunguanRequesModel implements CunguanRequesContact.Model {

    @Override
    public Observable<KaihuResult> isRegister(String debtId) {
        // Sends the debt ID as the debtId parameter, while the other three requests post with no
        // parameters.
        return ((PostRequest) EasyHttp.post(CunguanRequesContact.isRegisterUrl)
                .params("debtId", debtId))
                .execute(new CallClazzProxy<CustomApiResult<KaihuResult>, KaihuResult>(KaihuResult.class) {
                });
    }

    @Override
    public Observable<ReqForm> bindAndRegister() {
        return EasyHttp.post(CunguanRequesContact.bindAndRegisterUrl)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class) {
                });
    }

    @Override
    public Observable<ReqForm> userActivite() {
        return EasyHttp.post(CunguanRequesContact.userActiviteUrl)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class) {
                });
    }

    @Override
    public Observable<ReqForm> bindBankCard() {
        return EasyHttp.post(CunguanRequesContact.bindBankCardUrl)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class) {
                });
    }
}
