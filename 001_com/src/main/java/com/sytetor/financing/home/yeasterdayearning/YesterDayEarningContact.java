/*
 * Defines the contract for the yesterday-earnings ranking screen. The Model fetches a page of
 * results as an Observable, the View receives the result and the list callbacks, and the Presenter
 * ties the two together through BaseLoadingPresenter.
 */
package com.sytetor.financing.home.yeasterdayearning;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningResut;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

/**
 * 昨日收益排行
 */
public interface YesterDayEarningContact {
    /**
     * Interface fields are implicitly static final, so the h5Version suffix is read once, when
     * this interface is initialised.
     */
    String yesterdayEarningUrl = "member/yesterday/income/top/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        /**
         * The offset and page size are passed through unchanged as request parameters.
         */
        Observable<YesterdayEarningResut> fetchYesterdayEarning(int offset, int pageSize);
    }

    interface View extends BaseListView {
        void showYesterdayEarning(YesterdayEarningResut yesterdayEarningResut);
    }

    /**
     * Declares no members of its own; YesterDayEarningPresenter supplies the loading logic.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model,View> {
    }
}
