/*
 * Defines the MVP contract for the lending-record list: the request path, a model that returns an
 * Observable of the list, a view that receives it alongside the BaseListView callbacks, and the
 * abstract presenter base.
 */
package com.sytetor.financing.invest.record;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.invest.record.InvestRecordList;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface InvestRecordContanct {
    /**
     * Built once when the interface initializes, by appending JmAppConfig.h5Version to the fixed
     * path prefix.
     */
    String url = "invest/record/list/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {

        /**
         * 查询列表
         */
        Observable<InvestRecordList> queryRecords(String productType, String productId, int offset, int pageSize);

    }


    interface View extends BaseListView {

        /**
         * 更新UI
         */
        void showRecordList(InvestRecordList data);
    }


    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }
}
