/*
 * Connects the registration view to RegModel. Each request subscribes to a model Observable
 * through an AppProgressSubScriber bound to the current context and keeps the subscription in
 * mRxManage. Successes and ApiExceptions are forwarded to the matching mView callbacks, with
 * errors tagged by request.
 */
package com.sytetor.financing.start.reg;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegVaildResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

/**
 * Description:注册 Presenter 层
 */

public class RegPresenter extends RegContact.RegPresenter {

    //验证手机号
    @Override
    void verifyMobile(String mobile) {
        mRxManage.add(
                mModel.vaildMobile(mobile)
                        .subscribeWith(new AppProgressSubScriber<RegVaildResult>(getContext()) {

                            @Override
                            public void onNext(RegVaildResult validResult) {
                                // A successful check goes to the view unchanged; what the result
                                // means is decided in onVaildResult.
                                mView.onVaildResult(validResult);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The base subscriber handles the error first, then the view
                                // receives it tagged "RegisterValid" so it can tell which request
                                // failed.
                                super.onError(e);
                                mView.handleException("RegisterValid",e);
                            }
                        }));
    }

    @Override
    void requestCode(String mobile) {
        // The chained request from RegModel.requestCode is subscribed as one stream, so a single
        // result or error arrives here.
        mRxManage.add(
                mModel.requestCode(mobile)
                        .subscribeWith(new AppProgressSubScriber<VerCodeResult>(getContext()) {

                            @Override
                            public void onNext(VerCodeResult verCodeResult) {
                                mView.onVerCodeResult(verCodeResult);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Errors reach the view under the "RegisterCode" tag, distinct
                                // from the mobile check's tag.
                                mView.handleException("RegisterCode",e);
                            }
                        }));
    }
}
