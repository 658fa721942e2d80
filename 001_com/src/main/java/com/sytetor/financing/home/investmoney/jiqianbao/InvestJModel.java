/*
 * Builds the POST request for one page of records and returns it as an observable. offset and
 * pageSize are sent as string form parameters to InvestJListContact.freeListUrl. The response is
 * read through a CallClazzProxy that declares CustomApiResult wrapped around the list result, and
 * the observable emits the inner list result.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderJListResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;

import java.lang.reflect.Type;

import io.reactivex.Observable;

public class InvestJModel implements InvestJListContact.Model {

    @Override
    public Observable<InvestingRecorderJListResult<InvestingRecorderResult>> fetchRecords(int paramOffset, int paramPageSize) {
        PostRequest postRequest = EasyHttp.post(InvestJListContact.freeListUrl);
        postRequest.params("offset", String.valueOf(paramOffset));
        postRequest.params("pageSize", String.valueOf(paramPageSize));
        // The anonymous TypeToken subclass keeps the full generic type, InvestingRecorderResult
        // included, which a plain class literal would lose to erasure.
        Type type = new TypeToken<InvestingRecorderJListResult<InvestingRecorderResult>>() {
        }.getType();
        // The trailing braces also make the proxy an anonymous subclass, so its generic arguments
        // stay readable at runtime.
        return postRequest.execute(new CallClazzProxy<CustomApiResult<InvestingRecorderJListResult<InvestingRecorderResult>>,
                InvestingRecorderJListResult<InvestingRecorderResult>>(type) {
        });
    }
}
