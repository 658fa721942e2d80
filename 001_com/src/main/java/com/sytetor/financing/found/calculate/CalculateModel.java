/*
 * Provides the calculation data for this module by sending a POST request to
 * CalculateContact.calculatorUrl. The response is delivered as an Observable of CalculateResult.
 */
package com.sytetor.financing.found.calculate;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.caclulate.CalculateResult;

import io.reactivex.Observable;

/**
 * 描述：收益计算模块Model实现
 */
public class CalculateModel implements CalculateContact.Model {

    @Override
    public Observable<CalculateResult> fetchCalculation() {
        // The trailing braces create an anonymous subclass, so the wrapped response type
        // CustomApiResult<CalculateResult> stays readable at runtime.
        return EasyHttp.post(CalculateContact.calculatorUrl)
                .execute(new CallClazzProxy<CustomApiResult<CalculateResult>,CalculateResult>(CalculateResult.class){});
    }

}
