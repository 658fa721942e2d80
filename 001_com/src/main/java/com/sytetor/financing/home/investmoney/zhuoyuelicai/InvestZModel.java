/*
 * Fetches one page of term records with a POST to LIST_URL, sending product type, offset and page
 * size as string form parameters.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;

import io.reactivex.Observable;

public class InvestZModel implements InvestZListContact.Model {
    @Override
    public Observable<BaseListBean<InvestingRecorderResult>> fetchTermList(String productType, int offset, int pageSize) {
        // The CallClazzProxy takes CustomApiResult wrapping BaseListBean as the response type and
        // BaseListBean as the emitted type, matching this method's return type. The anonymous
        // TypeToken subclass keeps the generic type available to Gson at runtime.
        return ((PostRequest) EasyHttp.post(InvestZListContact.LIST_URL)
                .params("productType", productType)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))).execute(
                new CallClazzProxy<CustomApiResult<BaseListBean<InvestingRecorderResult>>, BaseListBean<InvestingRecorderResult>>(
                        new TypeToken<BaseListBean<InvestingRecorderResult>>() {
                        }.getType()) {
                });
    }
}
