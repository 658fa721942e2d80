/*
 * Builds the registration network calls as Observables of EasyHttp POST requests, each unwrapping
 * a CustomApiResult envelope into its typed result through CallClazzProxy. Getting a verification
 * code is a two-step chain: a startup call runs first and its CID is saved in the preference
 * cache. Only then is the code request sent for the given mobile.
 */
package com.sytetor.financing.start.reg;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.start.login.StartRunResult;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegResult;
import com.sytetor.financing.bean.start.reg.RegVaildResult;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.start.login.LoginContact;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Description:注册界面 Model 层
 */
public class RegModel implements RegContact.Model {

    //验证手机号是否可用
    @Override
    public Observable<RegVaildResult> vaildMobile(String mobile) {

        // Sends only the mobile number; the anonymous CallClazzProxy subclass keeps the generic
        // types so the reply is parsed as CustomApiResult<RegVaildResult>.
        return EasyHttp.post(RegContact.vaildUrl)
                .params("mobile", mobile)
                .execute(new CallClazzProxy<CustomApiResult<RegVaildResult>, RegVaildResult>(RegVaildResult.class) {});
    }

    /**
     * Not part of the Model contract; posts the startup URL with no parameters and serves as the
     * first step of requestCode.
     */
    public Observable<StartRunResult> requestStart(){
        return EasyHttp.post(LoginContact.startupUrl)
                .execute(new CallClazzProxy<CustomApiResult<StartRunResult>,StartRunResult>(StartRunResult.class){});
    }

    //注册页面获取验证码
    @Override
    public Observable<VerCodeResult> requestCode(final String mobile) {

        //使用getCode 接口时  需要先调用start获取CID
        return requestStart().flatMap(new Function<StartRunResult, ObservableSource<VerCodeResult>>() {
            // Runs for each StartRunResult that requestStart emits; if the startup call errors,
            // flatMap passes the error on and the code request is never sent.
            @Override
            public ObservableSource<VerCodeResult> apply(StartRunResult result) throws Exception {

                //保存CID
                CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("start_cid", result.getCid());
                return EasyHttp.post(RegContact.codeUrl)
                        .params("mobile", mobile)
                        .execute(new CallClazzProxy<CustomApiResult<VerCodeResult>, VerCodeResult>(VerCodeResult.class) {});
            }
        });
    }

    //注册提交
    @Override
    public Observable<RegResult> submitRegister(String mobile, String smsCode) {

        // Posts the mobile and the SMS code together as the form fields mobile and code.
        return EasyHttp.post(RegContact.submitUrl)
                .params("mobile", mobile)
                .params("code", smsCode)
                .execute(new CallClazzProxy<CustomApiResult<RegResult>,RegResult>(RegResult.class){});
    }
}
