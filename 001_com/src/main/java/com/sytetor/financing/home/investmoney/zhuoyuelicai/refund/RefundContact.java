/*
 * MVP contract for the repayment-plan screen: the request path, the model call that fetches one
 * page of plans, the presenter's load entry and the view callbacks for showing rows and stopping
 * the loading state.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.RefundBean;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RefundContact {

    /**
     * Built once when the interface is initialised, by appending JmAppConfig.h5Version to the
     * fixed path.
     */
    String planUrl = "member/invest/term/payment/plan/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<BaseListBean<RefundBean>> fetchPlans(int offset, int pageSize,String debtId,String orderId);
    }

    abstract class Presenter extends BaseLoadingPresenter<RefundContact.Model, RefundContact.View> {
        /**
         * RefundPresenter uses isLoading to decide whether its subscriber is given a context or
         * null.
         */
        abstract void loadPlans(int offset, int pageSize,String debtId,String orderId,boolean isLoading);
    }

    interface View extends BaseView {
        void showRefunds(BaseListBean<RefundBean> result);
        void hideLoading();
    }

}
