/*
 * Defines the contract for the discovery screen: the endpoint paths, the view callback that
 * renders a FoundEntity, the two model loaders and the presenter base that ties a Model to a View.
 */
package com.sytetor.financing.found;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.found.FoundEntity;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.disposables.Disposable;

/**
 * 发现界面契约类
 */
interface FoundContact {

    /**
     * Each path ends with JmAppConfig.urlSuffix, and FoundModel also uses the full path as its
     * cache key, so the member and guest responses are cached apart.
     */
    String foundDetailUrl = "activity/signin/newfindDetail/" + JmAppConfig.urlSuffix;

    String noLoginFoundDetailUrl = "activity/signin/noLoginNewfindDetail/" + JmAppConfig.urlSuffix;
    String memberInternalUrl = "member/isMemberInternal/" + JmAppConfig.urlSuffix;

    interface View extends BaseView {

        void showFound(FoundEntity entity);
    }

    interface Model extends BaseModel {

        Disposable loadFound(SimpleCallBack<CacheResult<FoundEntity>> cb);
        Disposable loadNoLoginFound(SimpleCallBack<CacheResult<FoundEntity>> cb);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
