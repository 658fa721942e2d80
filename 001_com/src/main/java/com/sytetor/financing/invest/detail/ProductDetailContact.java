/*
 * Declares the contract of the product detail screen: a model that fetches the detail and a
 * countdown as observables, a view that receives each result, and an abstract presenter joining
 * the two. Both endpoint paths end in the shared app URL suffix.
 */
package com.sytetor.financing.invest.detail;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.detail.CutDownApiResult;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface ProductDetailContact {

    interface Model extends BaseModel {
        /**
         * 项目详情
         */
        Observable<ProductDetailResult> loadProductDetail(String mOrderId, String mProductId);

        Observable<CutDownApiResult> loadCutDown();
    }

    interface View extends BaseView {
        /**
         * 展示项目详情
         */
        void showProductDetail(ProductDetailResult productDetailResult);

        /**
         * 展示倒计时
         */
        void showCutDown(CutDownApiResult cutDownApiResult);
    }

    String detailUpdateUrl = "invest/all/project/details/update/" + JmAppConfig.URL_SUFFIX;

    String walletStatisticUrl = "invest/walletStatistic/" + JmAppConfig.URL_SUFFIX;

    /**
     * Empty, so ProductDetailPresenter only fixes the model and view types for the loading
     * presenter base.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

    }
}
