/*
 * Sets out the contract between the project-detail screen, its presenter and its network model.
 * Both endpoints are relative paths ending in JmAppConfig.h5Version. The model returns one
 * Observable per request, and the view receives each result through a matching callback. The
 * presenter base ties Model and View together through BaseLoadingPresenter.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface TermeProjectDetailContact {

    String demandDetailUrl = "invest/demand/project/product/details/" + JmAppConfig.h5Version;
    String allDetailUrl = "invest/all/project/details/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<TermeProjectDetailResult> fetchDetail(String moneyPlanId, String debtId);
        Observable<ProductDetailResult> fetchProductDetail(String moneyPlanId, String oldMoneyPlanId);
    }

    interface View extends BaseView {
        void showDetail(TermeProjectDetailResult result);
        void showProductDetail(ProductDetailResult result);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {}
}
