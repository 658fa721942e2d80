/*
 * Runs the two login requests for the view: each method subscribes to the model's observable with
 * a progress subscriber built from getContext and keeps the subscription in mRxManage. A result
 * goes to the matching view callback, and an error, after the subscriber's own handling, goes to
 * handleException with a tag.
 */
package com.sytetor.financing.start.login;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.start.login.LoginResult;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class LoginPresenter extends LoginContact.Presenter {


    @Override
    void requestVerCode(final String phone) {
        mRxManage.add(mModel.requestVerCode(phone)
                .subscribeWith(new AppProgressSubScriber<VerCodeResult>(getContext()) {
                    @Override
                    public void onNext(VerCodeResult result) {
                        mView.onVerCodeResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first; the tag passed on is the string
                        // LoginActivity.showApiError switches on to choose onGetCodeError.
                        super.onError(e);
                        mView.handleException("tag_login_get_code", e);
                    }
                })
        );
    }

    @Override
    void login(String phone, String verCode) {
        mRxManage.add(mModel.login(phone, verCode)
                .subscribeWith(new AppProgressSubScriber<LoginResult>(getContext()) {
                    @Override
                    public void onNext(LoginResult result) {
                        mView.onLoginResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // tag_login selects onLoginError in LoginActivity.showApiError, which
                        // stops the countdown and shows the error message.
                        super.onError(e);
                        mView.handleException("tag_login", e);
                    }
                })
        );
    }
}
