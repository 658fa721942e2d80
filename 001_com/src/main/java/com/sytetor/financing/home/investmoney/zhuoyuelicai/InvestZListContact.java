/*
 * Contract for the term-record list: the model fetches one page of records as an Observable, the
 * presenter is typed to this model and view, and the view shows each page and stops refreshing.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestZListContact {

    /**
     * The path ends with JmAppConfig.h5Version, read when this interface's constants are
     * initialized.
     */
    String LIST_URL = "member/invest/term/list/" + JmAppConfig.h5Version;

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }

    interface Model extends BaseModel {
        Observable<BaseListBean<InvestingRecorderResult>> fetchTermList(String productType, int offset, int pageSize);
    }

    interface View extends BaseView {
        void showRecords(BaseListBean<InvestingRecorderResult> bean);

        void hideRefresh();
    }
}
