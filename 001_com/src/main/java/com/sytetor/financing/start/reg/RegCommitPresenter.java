/*
 * Implements the second-step presenter. It subscribes to the model's code and register requests,
 * adds each subscription to mRxManage, and passes the results or errors to the RegCommitView. Only
 * the code request uses AppProgressSubScriber, built with the view context.
 */
package com.sytetor.financing.start.reg;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RegCommitPresenter extends RegContact.RegCommitPresenter {
    //请求获取验证码
    @Override
    void requestCode(String phoneNumber) {
        mRxManage.add(mModel.requestCode(phoneNumber)
        .subscribeWith(new AppProgressSubScriber<VerCodeResult>(getContext()) {
            @Override
            public void onNext(VerCodeResult o) {
                // A success goes to onVerCodeResult, which starts the view's countdown again.
                deliverVerCode(o);
            }

            public void deliverVerCode(VerCodeResult verCodeResult) {
                mView.onVerCodeResult(verCodeResult);
            }

            @Override
            public void onError(ApiException e) {
                // The base handling runs before the view receives the error tagged "RegisterCode".
                super.onError(e);
                mView.handleException("RegisterCode", e);
            }
        }));
    }
    //注册
    @Override
    void submitRegister(String mobile, String code) {
        mRxManage.add(mModel.submitRegister(mobile, code)
        .subscribeWith(new BaseSubscriber<RegResult>() {
            @Override
            public void onNext(RegResult o) {
                deliverRegResult(o);
            }

            public void deliverRegResult(RegResult regResult) {
                mView.onRegResult(regResult);
            }

            @Override
            public void onError(ApiException e) {
                // Unlike requestCode, no superclass onError is called here; the view gets the
                // error tagged "Register".
                mView.handleException("Register", e);
            }
        }));
    }
}
