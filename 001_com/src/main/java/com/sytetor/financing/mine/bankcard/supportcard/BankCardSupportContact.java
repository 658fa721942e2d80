/*
 * Declares the model, view and presenter contract for the supported-bank list. The request path is
 * bankcard/list/ followed by JmAppConfig.h5Version, fixed once when the interface is loaded, so
 * later changes to that version do not alter it.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.bankcard.SupportBank;
import com.sytetor.financing.bean.mine.bankcard.SupportBankList;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface BankCardSupportContact {

     String supportBankListUrl = "bankcard/list/"+ JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<SupportBankList<SupportBank>> fetchSupportBanks();
    }

    interface View extends BaseView {
        void showSupportBanks(SupportBankList<SupportBank> banks);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        abstract void loadSupportBanks();
    }
}
