/*
 * Declares the contracts for the invest-money screen. The model returns an Observable of the
 * result, the presenter's loadInfo fetches it, and the view displays it through showInfo.
 */
package com.sytetor.financing.home.investmoney;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.investmoney.InvestMoneyInfoResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestMoneyContact {
    /**
     * The endpoint path, with the app's h5Version appended; it is built once, when the interface
     * is initialized.
     */
    public static String investUrl = "member/invest/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<InvestMoneyInfoResult> requestInfo();
    }


    interface View extends BaseView {
        void showInfo(InvestMoneyInfoResult investMoneyInfoResult);
    }


    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        abstract void loadInfo();
    }

}
