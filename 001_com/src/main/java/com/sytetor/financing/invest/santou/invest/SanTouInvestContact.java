/*
 * Declares the contract for the invest screen. It holds two endpoint paths ending in
 * JmAppConfig.h5Version, a Model that returns observables for loading details and submitting an
 * amount, a View that receives both results, and an abstract Presenter built on
 * BaseLoadingPresenter over that Model and View.
 */
package com.sytetor.financing.invest.santou.invest;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface SanTouInvestContact {
    /**
     * Both paths end with the same h5Version value, so changing that config value changes both
     * endpoints.
     */
    String infoUrl = "redeemOptimization/optimizationInvestInfo/" + JmAppConfig.h5Version;
    String submitUrl = "redeemOptimization/optimizationInvestSubmit/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<SanTouInvestInfoBean> fetchInvestInfo(String planId);

        Observable<InvestSuccessResult> submitInvest(String planId, String buyAmount);
    }

    interface View extends BaseView {

        void showInvestInfo(SanTouInvestInfoBean bean);

        void showInvestSuccess(InvestSuccessResult result);
    }


    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }

}
