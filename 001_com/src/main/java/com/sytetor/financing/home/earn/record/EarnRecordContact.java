/*
 * Declares the endpoint path and the model, view and presenter contract for the earning-record
 * screen; the path is fixed when the interface is initialised, by appending JmAppConfig.h5Version.
 */
package com.sytetor.financing.home.earn.record;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.earn.EarningRecordInfo;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface EarnRecordContact {

    String url = "member/income/day/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        /**
         * offset and pageSize come from the list helper's paging state.
         */
        Observable<BaseListBean<EarningRecordInfo>> loadRecords(int offset, int pageSize);
    }

    interface View extends BaseView {
        void showRecords(BaseListBean<EarningRecordInfo> data);

        void hideRefresh();


    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }
}
