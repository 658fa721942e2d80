/*
 * Defines the contract for the project list. The View receives a fetched result, the Model fetches
 * debts by order id and product type, and the Presenter's loadDebts connects the two. debtsUrl is
 * the relative endpoint, and its last path segment is JmAppConfig.h5Version.
 */
package com.sytetor.financing.home.investmoney.projectlist;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyBean;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyListResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestingCompanyContact {
    String debtsUrl = "member/invest/debts/" + JmAppConfig.h5Version;

    interface View extends BaseView {
        void showList(InvestingCompanyListResult<InvestingCompanyBean> result);
    }

    interface Model extends BaseModel {
        Observable<InvestingCompanyListResult<InvestingCompanyBean>> fetchDebts(String orderId, String productType);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        /**
         * Package-private, so only code in this package, such as ProjectListActivity, can start a
         * load.
         */
        abstract void loadDebts(String orderId, String productType);
    }
}
