/*
 * Loads a page of invest data and shows it, preferring network data to cached data. loadInvest
 * resets mRefreshRemote, requests through the model and adds the Disposable to mRxManage.
 * onSuccess shows a network result and sets the flag; a cached result is shown only while no
 * network result has been shown. onError and onCompleted both stop the loading indicator, and
 * onError also passes the exception to the view under "InvestInfo".
 */
package com.sytetor.financing.invest;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.invest.InvestHomeResult;

/**
 * 投资
 */
public class InvestPresenter extends InvestContact.Presenter {
    /**
     * True once a network result has been shown for the current request. It is reset at the start
     * of each request and on error or completion.
     */
    boolean mRefreshRemote = false;

    public void loadInvest(int position, int count) {
        mRefreshRemote = false;
        // 请求网络
        mRxManage.add(((InvestContact.Model) mModel).requestInvest(position, count, new SimpleCallBack<CacheResult<InvestHomeResult>>() {
            @Override
            public void onError(ApiException e) {
                mRefreshRemote = false;
                mView.stopLoading();
                mView.handleException("InvestInfo", e);
            }

            @Override
            public void onCompleted() {
                mRefreshRemote = false;
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            public void onSuccess(final CacheResult<InvestHomeResult> cacheResult) {
                if (cacheResult != null) {
                    // A non-cached result with data always replaces the screen and marks the
                    // network result as shown.
                    if (!cacheResult.isCache()) {
                        if (cacheResult.data != null) {
                            // 刷新界面
                            mView.showHomeResult(cacheResult.data);
                            mRefreshRemote = true;
                        }
                    }

                    // 远程数据未到时使用缓存
                    if (!mRefreshRemote) {
                        if (cacheResult.isCache()) {
                            if (cacheResult.data != null) {
                                // 刷新界面
                                mView.showHomeResult(cacheResult.data);
                            }
                        }
                    }
                }
            }
        }));
    }
}
