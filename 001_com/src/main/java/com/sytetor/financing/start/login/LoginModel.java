/*
 * Builds the login HTTP requests as observables without subscribing to them; LoginPresenter
 * subscribes and receives the parsed results.
 */
package com.sytetor.financing.start.login;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.start.login.LoginResult;
import com.sytetor.financing.bean.start.login.StartRunResult;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.common.app.JmApplicationLike;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 类描述：登录数据请求类
 */
public class LoginModel implements LoginContact.Model {

    @Override
    public Observable<VerCodeResult> requestVerCode(final String phone) {
        Observable<VerCodeResult> observable;
        String cid = CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).load(String.class, "start_cid");
        if (StrOperationUtil.isEmpty(cid)) {
            observable = EasyHttp.post(LoginContact.startupUrl).execute(new CallClazzProxy<CustomApiResult<StartRunResult>, StartRunResult>(StartRunResult.class) {
            }).flatMap(new Function<StartRunResult, ObservableSource<VerCodeResult>>() {
                @Override
                public ObservableSource<VerCodeResult> apply(StartRunResult result) throws Exception {
                    // 保存cid
                    CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("start_cid", result.getCid());
                    return EasyHttp.post(LoginContact.codeUrl)
                            .params("mobile", phone)
                            .execute(VerCodeResult.class);
                }
            });
        } else {
            // The cid itself is not added to the request; only the mobile number is posted.
            observable = EasyHttp.post(LoginContact.codeUrl)
                    .params("mobile", phone)
                    .execute(VerCodeResult.class);
        }
        return observable;
    }

    @Override
    public Observable<LoginResult> login(String phone, String verCode) {
        return EasyHttp.post(LoginContact.submitUrl)
                .params("mobile", phone)
                .params("code", verCode)
                .execute(new CallClazzProxy<CustomApiResult<LoginResult>, LoginResult>(LoginResult.class) {
                });
    }
}
