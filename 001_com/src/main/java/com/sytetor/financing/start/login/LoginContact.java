/*
 * Defines the login screen's contract: three relative request paths, the View callbacks the
 * activity implements, the Model calls that return observables, and the abstract Presenter that
 * links the two.
 */
package com.sytetor.financing.start.login;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.start.login.LoginResult;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface LoginContact {

    /**
     * Each path ends with JmAppConfig.URL_SUFFIX; LoginModel uses startupUrl only when no cid is
     * cached.
     */
    String startupUrl = "common/startup/" + JmAppConfig.URL_SUFFIX;
    String codeUrl = "login/code/" + JmAppConfig.URL_SUFFIX;
    String submitUrl = "login/submit/" + JmAppConfig.URL_SUFFIX;

    interface View extends BaseView {

        void onVerCodeResult(VerCodeResult result);

        void onLoginResult(LoginResult result);
    }

    interface Model extends BaseModel {

        Observable<VerCodeResult> requestVerCode(String phone);

        Observable<LoginResult> login(String phone, String verCode);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        /**
         * The abstract methods are package-private, so only classes in this package, such as
         * LoginActivity, can call them.
         */
        abstract void requestVerCode(String phone);

        abstract void login(String phone, String verCode);

    }

}
