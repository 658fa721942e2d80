/*
 * Sends the two trade password requests as POST calls without parameters to the paths in
 * PasswordManagerContact. Each call returns an Observable of the response bean named in its
 * CallClazzProxy, and PasswordManagerPresenter subscribes to these.
 */
package com.sytetor.financing.mine.set.password;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.password.TradePasswordExistResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;

import io.reactivex.Observable;

/**
 * 查询修改交易密码的权限，获取修改交易密码的请求表单
 */
public class PasswordManagerModel implements PasswordManagerContact.Model {

    @Override
    public Observable<TradePasswordExistResult> queryTradePasswordExist() {
        final String url = PasswordManagerContact.existUrl;
        return EasyHttp.post(url)
                .execute(new CallClazzProxy<CustomApiResult<TradePasswordExistResult>, TradePasswordExistResult>(TradePasswordExistResult.class) {
                });
    }

    @Override
    public Observable<ReqForm> queryModifyForm() {
        final String url = PasswordManagerContact.modifyUrl;
        return EasyHttp.post(url)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class) {
                });
    }
}
