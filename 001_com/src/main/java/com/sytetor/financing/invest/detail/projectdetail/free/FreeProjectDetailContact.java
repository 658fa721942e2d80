/*
 * Declares the contract for the paged project list. The model fetches one page by offset, page
 * size and product type, and the view receives that page; stopRefresh is inherited from
 * BaseListView. An abstract presenter ties the two together.
 */
package com.sytetor.financing.invest.detail.projectdetail.free;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.bean.invest.detail.WalletProjectListBean;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface FreeProjectDetailContact {

    interface Model extends BaseModel {
        /**
         * 项目查询
         */
        Observable<WalletProjectListBean<WalletProjectBean>> loadProjects(int offset, int pageSize, String productType);
    }

    interface View extends BaseListView {
        /**
         * 项目展示
         */
        void showProjects(WalletProjectListBean<WalletProjectBean> list);
    }

    String projectNumUrl = "invest/project/num/" + JmAppConfig.URL_SUFFIX;

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }

}
