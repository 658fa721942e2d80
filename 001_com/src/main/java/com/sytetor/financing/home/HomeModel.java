/*
 * Issues the two home-page POST requests, one for logged-out and one for logged-in users. Both use
 * cache mode FIRSTREMOTE with their own URL as the cache key, so the two pages keep separate
 * cached copies. Each wraps the caller's callback in a CallBackProxy and returns the Disposable,
 * which the caller registers to manage the request.
 */
package com.sytetor.financing.home;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.home.HomeResult;

import io.reactivex.disposables.Disposable;

/**
 * 描述：首页请求处理
 */
public class HomeModel implements HomeContact.Model {
    @Override
    public Disposable requestNotLoginHome(SimpleCallBack<CacheResult<HomeResult>> callBack) {
        // Keying the cache by URL keeps the logged-out page's cached copy apart from the logged-in
        // one.
        return EasyHttp.post(HomeContact.notLoginHomeUrl)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(HomeContact.notLoginHomeUrl)
                .execute(new CallBackProxy<CustomApiResult<CacheResult<HomeResult>>, CacheResult<HomeResult>>(callBack) {
                });
    }

    @Override
    public Disposable requestLoginHome(SimpleCallBack<CacheResult<HomeResult>> callBack) {
        return EasyHttp.post(HomeContact.loginHomeUrl)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(HomeContact.loginHomeUrl)
                .execute(new CallBackProxy<CustomApiResult<CacheResult<HomeResult>>, CacheResult<HomeResult>>(callBack) {
                });
    }
}
