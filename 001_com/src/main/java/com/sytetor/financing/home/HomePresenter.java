/*
 * Loads home-page data through the model and hands it to the view, with one loader for logged-out
 * users and one for logged-in users. Each loader clears its own flag, registers the request with
 * `mRxManage`, and routes results through `handleResult`. A result can be marked as coming from
 * the cache, and the flag lets fresh network data win over cached data for the current load.
 * Failures clear the flag and are passed to the view with a tag naming the request.
 */
package com.sytetor.financing.home;

import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.home.HomeResult;

/**
 * 描述：首页
 */

public class HomePresenter extends HomeContact.Presenter {
  /**
   * Set to true once a non-cached logged-in result has been shown during the current
   * `loadLoginData` call.
   */
  boolean homeDataLoaded = false;
  /**
   * Does the same job as `homeDataLoaded`, for `loadNotLoginData`.
   */
  boolean noLoginHomeDataLoaded = false;
  
  @Override
  void loadNotLoginData() {
    // Resetting the flag at the start of every load lets a cached result from this load be
    // displayed again.
    noLoginHomeDataLoaded = false;
    mRxManage.add(
        mModel.requestNotLoginHome(new SimpleCallBack<CacheResult<HomeResult>>() {
              @Override
              public void onSuccess(CacheResult<HomeResult> t) {
                handleResult(t);
              }
              
              @Override
              public void onError(ApiException e) {
                noLoginHomeDataLoaded = false;
                // The tag "NoLoginHome" tells the view which of the two requests failed.
                mView.handleException("NoLoginHome", e);
              }
              
              //统一处理缓存数据方法
              public void handleResult(CacheResult<HomeResult> cacheResult) {
                // A null result, or one with null data, changes nothing on screen.
                if (cacheResult != null) {
                  // Network data is always shown, and it marks the load as satisfied.
                  if (!cacheResult.isCache() && cacheResult.data != null) {
                    mView.showNotLoginHome(cacheResult.data);
                    noLoginHomeDataLoaded = true;
                  }
                  // Cached data is shown only while no network data has arrived. For example, if
                  // the network result comes first, the flag is true and the later cached copy is
                  // skipped. If the cached copy comes first, it is shown and then replaced by the
                  // network result.
                  if (!noLoginHomeDataLoaded && cacheResult.isCache() && cacheResult.data != null) {
                    mView.showNotLoginHome(cacheResult.data);
                  }
                }
              }
            }
        ));
  }
  
  @Override
  void loadLoginData() {
    homeDataLoaded = false;
    mRxManage.add(
        mModel.requestLoginHome(new SimpleCallBack<CacheResult<HomeResult>>() {
              @Override
              public void onSuccess(CacheResult<HomeResult> t) {
                handleResult(t);
              }
              
              @Override
              public void onError(ApiException e) {
                // Clearing the flag on failure keeps cached data displayable if any arrives
                // afterwards.
                homeDataLoaded = false;
                mView.handleException("Home", e);
              }
              
              //统一处理缓存数据方法
              public void handleResult(CacheResult<HomeResult> cacheResult) {
                // Same rule as the logged-out case: fresh data always shows, and cached data shows
                // only until fresh data has arrived.
                if (cacheResult != null) {
                  if (!cacheResult.isCache() && cacheResult.data != null) {
                    mView.showLoginHome(cacheResult.data);
                    homeDataLoaded = true;
                  }
                  if (!homeDataLoaded && cacheResult.isCache() && cacheResult.data != null) {
                    mView.showLoginHome(cacheResult.data);
                  }
                }
              }
            }
        ));
    
  }
}
