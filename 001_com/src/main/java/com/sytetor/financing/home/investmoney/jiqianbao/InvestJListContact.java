/*
 * Declares the contract for a paged record list. The model fetches one page by offset and page
 * size, the presenter's loadList drives that fetch, and the view gets the page and is told to stop
 * its refresh indicator.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderJListResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestJListContact {

    /**
     * 出借记录列表
     */
    String freeListUrl = "member/invest/free/list/" + JmAppConfig.h5Version ;

    interface Model extends BaseModel {
        Observable<InvestingRecorderJListResult<InvestingRecorderResult>> fetchRecords(int paramOffset, int paramPageSize);
    }

    interface View extends BaseView {

        void showRecords(InvestingRecorderJListResult<InvestingRecorderResult> day);

        void stopRefreshing();

    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        /**
         * dialog decides whether the request is given a context for its progress subscriber; the
         * first load passes true.
         */
        abstract void loadList(int offset, int pageSize, boolean dialog);

    }
}
