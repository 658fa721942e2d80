/*
 * Defines the contract between the transfer detail screen, its presenter and its model: three
 * endpoint paths, three model calls, three view callbacks and three presenter actions. Each action
 * takes the same order id and pairs with one model call and one view callback.
 */
package com.sytetor.financing.mine.redeemdetail;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.JqtRedeemDetail;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

/**
 * 转让详情接口
 */
public interface JqtRedeemDetailContact {


    /**
     * Every path ends with JmAppConfig.h5Version, so all three calls use the same version segment.
     */
    String DETAIL_URL = "regularJqt/regularJqtRedeemDetail/" + JmAppConfig.h5Version;

    String SUBMIT_URL = "regularJqt/regularJqtRedeemSubmit/" + JmAppConfig.h5Version;

    String CANCEL_URL = "regularJqt/regularJqtRedeemCancel/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {

        Observable<JqtRedeemDetail> fetchDetail(String orderId);

        Observable<InvestSuccessResult> submitRedeem(String orderId);

        Observable<InvestSuccessResult> cancelRedeem(String orderId);

    }

    interface View extends BaseView {

        void showRedeemDetail(JqtRedeemDetail redeemDetail);

        void showRedeemSuccess(InvestSuccessResult data);

        void showCancelSuccess(InvestSuccessResult data);

    }

    /**
     * The actions are package-private, so only classes in this package, such as the detail
     * activity, can call them.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        abstract void loadDetail(String orderId);

        abstract void submitRedeem(String orderId);

        abstract void cancelRedeem(String orderId);

    }
}
