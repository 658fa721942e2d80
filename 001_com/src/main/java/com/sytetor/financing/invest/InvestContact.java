/*
 * Declares the contract between the invest list screen, its presenter and its model. The model
 * fetches a page of InvestHomeResult by offset and count and reports through a callback. The view
 * shows that result and stops its loading indicator.
 */
package com.sytetor.financing.invest;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.invest.invest.InvestHomeResult;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.disposables.Disposable;

/**
 * 投资
 */
public interface InvestContact {

    /**
     * Both paths end with JmAppConfig.h5Version, so they change with that setting. listUrl is also
     * the prefix of the model's cache key.
     */
    String listUrl = "invest/listoMany/" + JmAppConfig.h5Version;
    String timelyUrl = "invest/timely/" + JmAppConfig.h5Version;

    interface View extends BaseView {
        void showHomeResult(InvestHomeResult homeResult); // 显示invest内容

        void stopLoading();
    }

    interface Model extends BaseModel {
        /**
         * position is the offset of the first item and count is the page size. The returned
         * Disposable lets the presenter cancel the request.
         */
        Disposable requestInvest(int position, int count, SimpleCallBack<CacheResult<InvestHomeResult>> callBack);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
