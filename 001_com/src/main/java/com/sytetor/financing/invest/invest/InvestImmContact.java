/*
 * Declares the MVP contract for the investment screen: the endpoint paths, the view callbacks, the
 * model's network requests and the presenter base typed on both. Each path ends in
 * JmAppConfig.h5Version, which is read once when the interface is initialised. The model returns
 * RxJava Observables, and the presenter subscribes to them and forwards each result to the
 * matching view method.
 */
package com.sytetor.financing.invest.invest;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.invest.InvestInfoResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.RateBeanResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestImmContact {
    String indexUrl = "invest/index/" + JmAppConfig.h5Version;
    String freeSubmitUrl = "invest/free/submit_passLimit/" + JmAppConfig.h5Version;
    String termSubmitUrl = "invest/term/submit_passLimit/" + JmAppConfig.h5Version;
    String cashCouponUrl = "activity/cashcoupon/optimal/" + JmAppConfig.h5Version;

    /**
     * The presenter calls these with parsed server results, and the current and regular
     * submissions report through separate success callbacks.
     */
    interface View extends BaseView {
        void showInvestInfo(InvestInfoResult result);

        void showInvestSuccess(InvestSuccessResult result);

        void showRegularInvestSuccess(InvestSuccessResult result);

        void showRateBean(RateBeanResult result);
    }

    interface Model extends BaseModel {
        Observable<InvestInfoResult> requestInvestInfo(String mmplanType, String pId);

        Observable<InvestSuccessResult> submitCurrentInvest(String mmplanId, String buyMoney, String acceptPartBuy);

        /**
         * The regular submission takes the same arguments as the current one plus a leading
         * cardId.
         */
        Observable<InvestSuccessResult> submitRegularInvest(String cardId, String mmplanId, String buyMoney, String acceptPartBuy);

        Observable<RateBeanResult> requestRateBean(String mmplanType, String buyMoney);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }

}
