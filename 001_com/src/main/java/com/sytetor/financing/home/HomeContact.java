/*
 * MVP contract for the home screen. The View receives a HomeResult for either login state, the
 * Presenter offers one load method per state, and the Model issues each request with a callback of
 * cached results and returns a Disposable the caller can cancel.
 */
package com.sytetor.financing.home;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.home.home.HomeResult;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.disposables.Disposable;

public interface HomeContact {
    /**
     * Both endpoint paths end with JmAppConfig.h5Version: guests use the "common" path and members
     * the "member" path. As interface constants, they are built once when the interface is
     * initialised.
     */
    String notLoginHomeUrl = "common/homeNotLogin/" + JmAppConfig.h5Version;
    String loginHomeUrl = "member/homeLogin/" + JmAppConfig.h5Version;

    interface View extends BaseView {
        void showNotLoginHome(HomeResult data);

        void showLoginHome(HomeResult data);
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        abstract void loadNotLoginData();
        abstract void loadLoginData();
    }

    interface Model extends BaseModel {
        Disposable requestNotLoginHome(SimpleCallBack<CacheResult<HomeResult>> callBack);

        Disposable requestLoginHome(SimpleCallBack<CacheResult<HomeResult>> callBack);
    }
}
