/*
 * Posts to the invest-money endpoint and returns an Observable of InvestMoneyInfoResult. The
 * anonymous CallClazzProxy subclass declares the response as a CustomApiResult that wraps the
 * result it emits.
 */
package com.sytetor.financing.home.investmoney;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.InvestMoneyInfoResult;

import io.reactivex.Observable;

public class InvestMoneyModel implements InvestMoneyContact.Model {
    @Override
    public Observable<InvestMoneyInfoResult> requestInfo() {
        return EasyHttp.post(InvestMoneyContact.investUrl).execute(new CallClazzProxy<CustomApiResult<InvestMoneyInfoResult>, InvestMoneyInfoResult>(InvestMoneyInfoResult.class) {
        });
    }
}
