/*
 * Declares the redeem screen's contract: the request paths, the model calls that fetch or submit
 * redeem data, the view callbacks that show each result, and the presenter base type. The three
 * paths end with JmAppConfig.h5Version and, as interface fields, are implicitly public static
 * final.
 */
package com.sytetor.financing.mine.redeem;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.Redeem;
import com.sytetor.financing.bean.mine.redeem.RedeemDetail;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RedeemContact {
    //获取赎回信息
    String indexUrl = "redeem/index/" + JmAppConfig.h5Version;
    //获取赎回详情
    String redeemDetailUrl = "redeem/redeemDetail/" + JmAppConfig.h5Version;
    //判断是否超出限额
    String passLimitUrl = "redeem/redeem_passLimit/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {

        Observable<Redeem> fetchRedeemInfo();

        Observable<RedeemDetail> fetchRedeemDetail(String redeemMoney, String redeemIncomeFlag);

        /**
         * RedeemModel sends this call to passLimitUrl and passes chargeFee as the expectedRevenue
         * parameter.
         */
        Observable<InvestSuccessResult> submitRedeem(String redeemMoney, String redeemIncomeFlag, String chargeFee);
    }

    interface View extends BaseView {

        void showRedeemInfo(Redeem redeem);

        void showRedeemDetail(RedeemDetail redeem);

        void showRedeemResult(InvestSuccessResult result);
    }

    /**
     * Only loadRedeemDetail is declared here, and it is abstract and package-private, so a
     * concrete presenter must sit in this package.
     */
    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        //加载赎回页面信息
        abstract void loadRedeemDetail(String mRedeemMoney, String redeem_incomeFlag);

    }
}
