/*
 * Sets the contract for the sign-in screen: the request path, a model that returns one observable
 * of SignInfoResult, a view that receives it, and the base presenter that joins them.
 */
package com.sytetor.financing.found.sign;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.found.sign.SignInfoResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface SignContact {

    /**
     * The path is joined to the app's H5 version from JmAppConfig.
     */
    String signInIndexUrl = "activity/signin/index/" + JmAppConfig.h5Version;// 签到首页


    interface Model extends BaseModel{
        Observable<SignInfoResult> loadSignInfo();
    }

    interface View extends BaseView {
        void showSignInfo(SignInfoResult data);
    }

    abstract class Presenter extends BaseLoadingPresenter<SignContact.Model, SignContact.View>{

    }
}
