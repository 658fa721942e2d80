/*
 * Defines the MVP contract for four account requests: their endpoint paths, a Model returning one
 * Observable per request, a View with one show method per result, and an abstract Presenter typed
 * to both. Each Model method pairs with the View method that receives its result. Every path ends
 * with the configured H5 version segment.
 */
package com.sytetor.financing.common.util.cunguan;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.account.KaihuResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface CunguanRequesContact {
    /**
     * These are relative paths, and the version suffix is fixed when the interface constants are
     * initialized.
     */
    String isRegisterUrl = "member/xinwang/isRegister/" + JmAppConfig.h5Version;

    String bindAndRegisterUrl = "recharge/bindAndRegister/" + JmAppConfig.h5Version;

    String userActiviteUrl = "recharge/userActivite/" + JmAppConfig.h5Version;

    String bindBankCardUrl = "recharge/bindBankCard/" + JmAppConfig.h5Version;


    interface Model extends BaseModel {
        /**
         * This is the only request that takes an argument, and the only one that yields a
         * KaihuResult instead of a ReqForm.
         */
        Observable<KaihuResult> isRegister(String debtId);

        Observable<ReqForm> bindAndRegister();

        Observable<ReqForm> userActivite();

        Observable<ReqForm> bindBankCard();
    }

    interface View extends BaseView {

        void showIsRegister(KaihuResult result);

        void showBindAndRegister(ReqForm result);

        void showUserActivite(ReqForm reqForm);

        void showBindBankCard(ReqForm reqForm);
    }

    /**
     * Left empty so that concrete presenters inherit BaseLoadingPresenter already typed to this
     * Model and View.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }
}
