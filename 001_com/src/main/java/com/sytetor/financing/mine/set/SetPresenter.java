/*
 * Sends the logout request that the model builds and passes its outcome on to the view.
 */
package com.sytetor.financing.mine.set;

import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.set.LogoutResult;

/**
 * 设置页面
 */
public class SetPresenter extends SetContact.Presenter {

    // 退出登录
    public void logout() {
        // The returned subscription goes into mRxManage. The proxy's type arguments declare the
        // response as a CustomApiResult wrapping LogoutResult. The empty braces make an anonymous
        // subclass, which records those type arguments in its class. Success goes to
        // onLogoutResult, and errors go to handleException under the tag "ExitLogin".
        mRxManage.add(mModel.createLogoutRequest().execute(
                new CallBackProxy<CustomApiResult<LogoutResult>, LogoutResult>(new SimpleCallBack<LogoutResult>() {
                    @Override
                    public void onSuccess(LogoutResult result) {
                        mView.onLogoutResult(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.handleException("ExitLogin", e);
                    }
                }) {
                }
        ));
    }
}
