/*
 * Defines the recharge contract. There are three endpoint paths, each with the app's h5Version
 * appended. The Model declares the three network calls, and the View declares the three callbacks
 * that deliver their results. The Presenter base adds only loadChooseList on top of the loading
 * presenter.
 */
package com.sytetor.financing.mine.recharge;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RechargeContact {
    /**
     * The sign-info query used by RechargeActivity on resume and before each submit.
     */
    String isSignedUrl = "recharge/issigned/" + JmAppConfig.h5Version;
    String submitUrl = "recharge/submit/" + JmAppConfig.h5Version;
    String chooseRechargeUrl = "recharge/chooseRecharge/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<BaseListBean<RechargeChoose>> queryChooseList();
        Observable<SignInfoQuery> querySignInfo();
        Observable<ReqForm> submitRecharge(String amount, String cardId);
    }

    interface View extends BaseView {
        void showChooseList(BaseListBean<RechargeChoose> list);
        void showSignInfo(SignInfoQuery signInfoBean);
        void showReqForm(ReqForm reqFormBean);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        abstract void loadChooseList();
    }
}
