/*
 * Sets out the settings screen's contract: the Model builds the logout POST, the Presenter sends
 * it, and the View receives the result or the error.
 */
package com.sytetor.financing.mine.set;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.mine.set.LogoutResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

/**
 * 设置页面契约
 */
public interface SetContact {

    /**
     * Built from the relative logout path plus JmAppConfig.URL_SUFFIX; SetModel posts to it.
     */
    String LOGOUT_URL = "login/logout/" + JmAppConfig.URL_SUFFIX;

    // view
    interface View extends BaseView {
        // 退出登录
        void onLogoutResult(LogoutResult result);
    }

    // model
    interface Model extends BaseModel {
        // 退出登录
        PostRequest createLogoutRequest();
    }

    // presenter
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }
}
