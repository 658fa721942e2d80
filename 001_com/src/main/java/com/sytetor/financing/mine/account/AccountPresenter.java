/*
 * Loads account info and passes it to the view, preferring a fresh server result over a cached
 * one. A flag, reset on each load, records whether remote data has already been shown, so that a
 * later cached result does not overwrite it.
 */
package com.sytetor.financing.mine.account;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.account.AccountInfo;

public class AccountPresenter extends AccountContact.Presenter {

    /**
     * True once non-null remote data has been shown for the current load; an error also clears it.
     */
    boolean hasRemoteData = false;

    public void loadAccount(){
        hasRemoteData = false;
        // The request's Disposable is registered with mRxManage rather than being kept here.
        mRxManage.add(mModel.getAccount(new SimpleCallBack<CacheResult<AccountInfo>>() {
            @Override
            public void onSuccess(CacheResult<AccountInfo> cacheResult) {
                handleResult(cacheResult);
            }

            @Override
            public void onError(ApiException e) {
                hasRemoteData = false;
                mView.handleException("MyAccount",e);
            }

            public void handleResult(CacheResult<AccountInfo> cacheResult) {
                if (cacheResult != null) {
                    // Example: a remote result with data is shown and sets the flag, so a cached
                    // result arriving afterwards fails the check below and is dropped. Results
                    // with null data are ignored in both branches.
                    if (!cacheResult.isCache() && (cacheResult.data != null)) {
                        mView.showAccount(cacheResult.data);
                        hasRemoteData = true;
                    }
                    // cached data is shown only while no remote data has arrived
                    if (!hasRemoteData && cacheResult.isCache() && (cacheResult.data != null)) {
                        mView.showAccount(cacheResult.data);
                    }
                }
            }
        }));
    }

}
