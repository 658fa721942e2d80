/*
 * Posts the sort type, offset and page size to the transfer-list endpoint. The reply is unwrapped
 * from CustomApiResult into a SanTouBeanResult and handed to the given callback, and the returned
 * Disposable can cancel the request.
 */
package com.sytetor.financing.invest.santou;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.SanTouBeanResult;

import io.reactivex.disposables.Disposable;

public class SanTouModel implements SanTouContact.Model {
    @Override
    public Disposable queryOptimizations(String sortType, int offset, int pageSize, SimpleCallBack<SanTouBeanResult> back) {
        // The numbers are sent as strings, for example offset 10 becomes "10".
        return ((PostRequest) EasyHttp.post(SanTouContact.url)
                .params("sortType", sortType)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize)))
                .execute(new CallBackProxy<CustomApiResult<SanTouBeanResult>, SanTouBeanResult>(back) {
                });
    }


}
