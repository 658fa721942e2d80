/*
 * Fetches account info by POSTing to the contract's path, and stores the response under that same
 * path as its cache key.
 */
package com.sytetor.financing.mine.account;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.account.AccountInfo;

import io.reactivex.disposables.Disposable;

public class AccountModel implements AccountContact.Model {

    @Override
    public Disposable getAccount(final SimpleCallBack<CacheResult<AccountInfo>> callBack) {
        // The proxy is typed with the server's wrapper and the CacheResult payload, so the
        // caller's callback receives only the CacheResult. The empty anonymous subclass records
        // its type arguments in its class, where reflection can read them. Under the chosen cache
        // mode a result may come from the server or from the cache.
        return EasyHttp.post(AccountContact.accountUrl).cacheKey(AccountContact.accountUrl).cacheMode(CacheMode.FIRSTREMOTE)
                .execute(new CallBackProxy<CustomApiResult<CacheResult<AccountInfo>>, CacheResult<AccountInfo>>(callBack){

                });
    }
}
