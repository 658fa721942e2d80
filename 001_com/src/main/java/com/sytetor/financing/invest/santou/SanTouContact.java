/*
 * Defines the MVP contract for the transfer list. Unlike the record contract, the model takes a
 * SimpleCallBack and returns a Disposable rather than an Observable, and the view gets the result
 * plus a finishLoading signal.
 */
package com.sytetor.financing.invest.santou;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.invest.invest.SanTouBeanResult;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.disposables.Disposable;

public interface SanTouContact {
    /**
     * Built once when the interface initializes, by appending JmAppConfig.h5Version to the fixed
     * path.
     */
    String url = "invest/optimizationList/" + JmAppConfig.h5Version;
    interface Model extends BaseModel {
        /**
         * 获取列表数据
         */
        Disposable queryOptimizations(String sortType, int offset, int pageSize, SimpleCallBack<SanTouBeanResult> back);

    }
    interface View extends BaseView {
        /**
         * finishLoading is separate from the result so the list can end its loading state without
         * data.
         */
        void showOptimizations(SanTouBeanResult result);
        void finishLoading();
    }
    abstract class Presenter extends BasePresenter<Model, View>{

    }
}
