/*
 * MVP contract for the coupon picker: the coupon list path, a list view that receives each page
 * result, a model that requests one page by offset and page size, and the presenter base typed on
 * both.
 */
package com.sytetor.financing.invest.invest.card;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RateCardInvestContact {
    String cashCouponListUrl = "activity/cashcoupon/list/" + JmAppConfig.h5Version;

    interface View extends BaseListView {
        void showRateCards(RateCardResult result);
    }

    interface Model extends BaseModel {
        Observable<RateCardResult> requestRateCards(String productType, int offset, int pageSize, String investAmount);
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
    }
}
