/*
 * Declares the reservation-records contract: the endpoint path, a presenter that loads one page of
 * records, a model that fetches a page as an Observable, and a view that receives the result. The
 * activity calls the presenter, the presenter calls the model, and the presenter pushes the result
 * to the view.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.investmoney.YuyueListResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

/**
 * des:预约记录的Contact
 */
public interface YuyueContact {
    /**
     * 预约记录的接口
     */
    String reservationUrl = "member/reservationing/" + JmAppConfig.h5Version;

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        /**
         * pageIndex and pageNumber go to the model unchanged as offset and page size. showLoading
         * decides whether the request's subscriber is given a context.
         */
        abstract void loadRecords(int pageIndex, int pageNumber, boolean showLoading);
    }

    interface Model extends BaseModel {
        Observable<YuyueListResult> fetchRecords(int pageIndex, int pageNumber);
    }

    interface View extends BaseView {
        void showRecords(YuyueListResult result);
    }
}
