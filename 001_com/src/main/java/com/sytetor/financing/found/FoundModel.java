/*
 * Issues the two discovery-page POST requests, member and guest, with FIRSTREMOTE caching and the
 * request path as cache key, so each kind keeps its own cached copy.
 */
package com.sytetor.financing.found;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.FoundEntity;

import io.reactivex.disposables.Disposable;

public class FoundModel implements FoundContact.Model{

    @Override
    public Disposable loadFound(SimpleCallBack<CacheResult<FoundEntity>> cb) {
        return EasyHttp.post(FoundContact.foundDetailUrl)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(FoundContact.foundDetailUrl)
                .execute(new CallBackProxy<CustomApiResult<CacheResult<FoundEntity>>, CacheResult<FoundEntity>>(cb) {
                });
    }

    @Override
    public Disposable loadNoLoginFound(SimpleCallBack<CacheResult<FoundEntity>> cb) {
        return EasyHttp.post(FoundContact.noLoginFoundDetailUrl)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(FoundContact.noLoginFoundDetailUrl)
                .execute(new CallBackProxy<CustomApiResult<CacheResult<FoundEntity>>, CacheResult<FoundEntity>>(cb) {
                });
    }

}
