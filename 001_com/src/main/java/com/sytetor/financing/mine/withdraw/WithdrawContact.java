/*
 * Defines the contract for the withdrawal screen: the Model makes the two requests, the View shows
 * their results, and the Presenter base joins them with loading support.
 */
package com.sytetor.financing.mine.withdraw;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.widthdraw.WithdrawResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface WithdrawContact {

    /**请求接口地址*/
    String INDEX_URL = "withdraw/index/" + JmAppConfig.h5Version;
    String SUBMIT_URL = "withdraw/submit/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<WithdrawResult> loadWithdrawInfo();

        Observable<ReqForm> submitWithdraw(String money, String bankCardID);

    }

    interface View extends BaseView {
        void showAccountInfo(WithdrawResult withdrawResult);

        void openReqForm(ReqForm reqForm);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }
}
