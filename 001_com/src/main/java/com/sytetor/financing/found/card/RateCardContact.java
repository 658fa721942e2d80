/*
 * Defines the MVP contract for the rate-card screen. It holds the two request paths and a Model
 * that returns RxJava Observables for fetching a page of cards and for using one card. It also
 * holds the View callbacks that receive those results. Presenter is only a typed base that binds
 * this Model and View to BaseLoadingPresenter.
 */
package com.sytetor.financing.found.card;

import com.sytetor.core.base.BaseModel;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.bean.found.card.UseCardResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseListView;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RateCardContact {

    /**
     * Interface fields are implicitly public static final. Both paths end with
     * JmAppConfig.h5Version, which is read when the interface is initialised.
     */
    String rateCardListUrl = "activity/card/list/" + JmAppConfig.h5Version;
    String useRateCardUrl = "activity/ratecard/use/" + JmAppConfig.h5Version;

    abstract class Presenter extends BaseLoadingPresenter<Model,View> {}

    interface Model extends BaseModel {

        /**
         * 加载费率卡
         * @param offset 第几页开始请求
         * @param pageSize 每页返回的条数
         * @param cardType 卡类型
         * @param productType 产品类型
         */
        Observable<RateCardResult> fetchRateCards(int offset, int pageSize, String cardType, String productType);

        /**
         * 使用费率卡
         * @param addCardId 卡ID
         */
        Observable<UseCardResult> useRateCard(String addCardId);
    }

    interface View extends BaseListView {

        /**
         * 展示费率卡
         * @param rateCardResult 费率卡的展示
         */
        void showRateCards(RateCardResult rateCardResult);

        /**
         * 显示使用费率卡返回的结果
         * @param useCardResult
         */
        void showUseResult(UseCardResult useCardResult);
    }
}
