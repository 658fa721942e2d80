package com.sytetor.financing.found.sign;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.sign.SignInfoResult;

import io.reactivex.Observable;

/**
 * Sends a POST to the sign-in path and returns an observable whose CustomApiResult envelope is
 * unwrapped to SignInfoResult by CallClazzProxy.
 */
public class SignModel implements SignContact.Model {


    @Override
    public Observable<SignInfoResult> loadSignInfo() {

        return EasyHttp.post(SignContact.signInIndexUrl).execute(new CallClazzProxy<CustomApiResult<SignInfoResult>, SignInfoResult>(SignInfoResult.class) {
        });
    }
}
