/*
 * Builds the invest list request as a POST to listUrl with offset and pageSize parameters and
 * returns its Disposable so the presenter can cancel it. It uses the FIRSTREMOTE cache mode, and
 * the presenter handles both network and cached results.
 */
package com.sytetor.financing.invest;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.InvestHomeResult;

import io.reactivex.disposables.Disposable;

/**
 * 投资
 */
public class InvestModel implements InvestContact.Model {
    @Override
    public Disposable requestInvest(int position, int count, SimpleCallBack<CacheResult<InvestHomeResult>> callBack) {
        // The cache key is listUrl + offset + "&" + count, for example listUrl + "0&10" for offset
        // 0 and count 10, so each page is cached separately. The empty anonymous subclass keeps
        // the generic types available at runtime so the proxy can unwrap CustomApiResult for
        // callBack.
        return ((PostRequest) EasyHttp.post(InvestContact.listUrl)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(InvestContact.listUrl + position + "&" + count)
                .params("offset", String.valueOf(position))
                .params("pageSize", String.valueOf(count)))
                .execute(new CallBackProxy<CustomApiResult<CacheResult<InvestHomeResult>>, CacheResult<InvestHomeResult>>(callBack) {
                });
    }

}
