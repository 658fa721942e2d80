/*
 * Defines the contract for the return calculator: the endpoint path, a Model that fetches the rate
 * table as an Observable, a View that receives it, and a Presenter whose loadData starts the
 * fetch.
 */
package com.sytetor.financing.found.calculate;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.found.caclulate.CalculateResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface CalculateContact {

    String calculatorUrl = "invest/calculator/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {

        Observable<CalculateResult> fetchCalculation();

    }

    interface View extends BaseView {

        void showResult(CalculateResult calculateResult);

    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        /**
         * This method is package-private, so a concrete presenter must sit in this package to
         * implement it.
         */
        abstract void loadData();

    }

}
