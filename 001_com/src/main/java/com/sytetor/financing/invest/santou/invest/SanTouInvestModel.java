/*
 * Implements the contract with two EasyHttp POST requests. Loading details sends the plan id as
 * mmplanId, and submitting also sends buyAmount. Each response is read as a CustomApiResult and
 * unwrapped by CallClazzProxy to the bean class, then returned as an Observable for the presenter
 * to subscribe to.
 */
package com.sytetor.financing.invest.santou.invest;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;

import io.reactivex.Observable;

public class SanTouInvestModel implements SanTouInvestContact.Model {
    @Override
    public Observable<SanTouInvestInfoBean> fetchInvestInfo(String planId) {
        return EasyHttp.post(SanTouInvestContact.infoUrl)
                .params("mmplanId", planId)
                .execute(new CallClazzProxy<CustomApiResult<SanTouInvestInfoBean>, SanTouInvestInfoBean>(SanTouInvestInfoBean.class) {
                });
    }

    @Override
    public Observable<InvestSuccessResult> submitInvest(String planId,String buyAmount) {
        return EasyHttp.post(SanTouInvestContact.submitUrl)
                .params("mmplanId", planId)
                .params("buyAmount", buyAmount)
                .execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {
                });
    }
}
