/*
 * Posts orderId and productType to debtsUrl and returns the parsed response as an Observable of
 * InvestingCompanyListResult.
 */
package com.sytetor.financing.home.investmoney.projectlist;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyBean;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyListResult;

import io.reactivex.Observable;

public class InvestingCompanyModel implements InvestingCompanyContact.Model {
    @Override
    public Observable<InvestingCompanyListResult<InvestingCompanyBean>> fetchDebts(String orderId, String productType) {
        // The proxy pairs the CustomApiResult wrapper with the inner list type. The anonymous
        // TypeToken keeps the full generic type, InvestingCompanyBean included, at runtime, where
        // erasure would otherwise drop it.
        return EasyHttp.post(InvestingCompanyContact.debtsUrl)
                .params("orderId", orderId)
                .params("productType",productType)
                .execute(new CallClazzProxy<CustomApiResult<InvestingCompanyListResult<InvestingCompanyBean>>, InvestingCompanyListResult<InvestingCompanyBean>>(new TypeToken<InvestingCompanyListResult<InvestingCompanyBean>>() {
                }.getType()) {
                });
    }
}
