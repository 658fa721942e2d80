/*
 * Fetches one page of projects with a POST and emits the unwrapped list.
 */
package com.sytetor.financing.invest.detail.projectdetail.free;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.model.ApiResult;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.bean.invest.detail.WalletProjectListBean;

import io.reactivex.Observable;

public class FreeProjectDetailModel implements FreeProjectDetailContact.Model {
    @Override
    public Observable<WalletProjectListBean<WalletProjectBean>> loadProjects(int offset, int pageSize, String productType) {
        // Offset and page size are sent as decimal strings, so 20 becomes "20". The payload type
        // is itself generic, so it is described with a TypeToken; a class literal could not carry
        // the WalletProjectBean argument.
        return EasyHttp.post(FreeProjectDetailContact.projectNumUrl)
                .params("offset", offset + "")
                .params("pageSize", pageSize + "")
                .params("productType", productType)
                .execute(new CallClazzProxy<ApiResult<WalletProjectListBean<WalletProjectBean>>, WalletProjectListBean<WalletProjectBean>>(new TypeToken<WalletProjectListBean<WalletProjectBean>>() {
                }.getType()) {
                });
    }
}
