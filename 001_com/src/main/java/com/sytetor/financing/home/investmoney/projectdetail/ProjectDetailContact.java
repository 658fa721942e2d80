/*
 * Declares the MVP contract for the project detail page: the model returns one observable detail
 * result per request, the presenter subscribes to it, and the view receives the result through
 * showDetail. Both relative paths end with the same h5Version, and the model posts to one of them.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.investmoney.InvestmenDetailInfoResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface ProjectDetailContact {

    public static final String freeDetailUrl = "invest/free/company/" + JmAppConfig.h5Version;
    public static final String termDetailUrl = "invest/term/details/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<InvestmenDetailInfoResult> requestFreeDetail(String url, String tag, String matchedId);

        Observable<InvestmenDetailInfoResult> requestTermDetail(String url, String tag, String moneyManageId, String productType);

    }

    interface View extends BaseView {
        void showDetail(InvestmenDetailInfoResult data);
    }


    /**
     * The abstract methods are package-private, so only classes in this package can override and
     * call them.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        abstract void loadFreeDetail(String url, String tag, String matchedId);

        abstract void loadTermDetail(String url, String tag, String moneyManageId, String productType);
    }
}
