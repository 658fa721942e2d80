/*
 * Starts each discovery load through the model, keeps the returned Disposable in mRxManage, and
 * sends the data to the view. Each load has a flag that is cleared at start and set once a fresh,
 * non-cached result has been shown. A cached result reaches the view only while that flag is still
 * false. Errors go to handleException with a tag for each endpoint.
 */
package com.sytetor.financing.found;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.FoundEntity;

public class FoundPresenter extends FoundContact.Presenter{

    /**
     * Checked only inside the callbacks; each new call to loadFound resets it, so every load may
     * fall back to cache again.
     */
    boolean isFoundLoaded = false;
    boolean isNoLoginFoundLoaded = false;
    public void loadFound(){

        isFoundLoaded = false;
        mRxManage.add(mModel.loadFound(new SimpleCallBack<CacheResult<FoundEntity>>() {
            @Override
            public void onError(ApiException e) {
                isFoundLoaded = false;
                mView.handleException("api_new_found", e);
            }

            @Override
            public void onSuccess(CacheResult<FoundEntity> result) {
                handleResult(result);
            }

            // Fresh data is shown first, and the second check then fails for it because isCache()
            // is false, so a result is never shown twice. Null data is ignored in both branches.
            public void handleResult(CacheResult<FoundEntity> result) {
                if(result!=null) {
                    if (!result.isCache()) {
                        if(result.data != null) {
                            mView.showFound(result.data);
                            isFoundLoaded = true;
                        }
                    }
                    if (!isFoundLoaded && result.isCache()) {
                        if(result.data != null)
                           mView.showFound(result.data);
                    }

                }
            }

        }));
    }

    /**
     * Same flow as loadFound with its own flag, so guest and member loads never block each other's
     * cache fallback.
     */
    public void loadNoLoginFound(){

        isNoLoginFoundLoaded = false;
        mRxManage.add(mModel.loadNoLoginFound(new SimpleCallBack<CacheResult<FoundEntity>>() {
            @Override
            public void onError(ApiException e) {
                isNoLoginFoundLoaded = false;
                mView.handleException("api_new_found_no_login", e);
            }

            @Override
            public void onSuccess(CacheResult<FoundEntity> result) {
                handleResult(result);
            }

            public void handleResult(CacheResult<FoundEntity> result) {
                if(result!=null) {
                    if (!result.isCache()) {
                        if(result.data != null) {
                            mView.showFound(result.data);
                            isNoLoginFoundLoaded = true;
                        }
                    }
                    if (!isNoLoginFoundLoaded && result.isCache()) {
                        if(result.data != null)
                            mView.showFound(result.data);
                    }

                }
            }

        }));
    }

}
