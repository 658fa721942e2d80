/*
 * Declares the endpoint path for each trade record list, along with the view, model and presenter
 * contract shared by TradeRecordFragment, TradeRecordModel and TradeRecordPresenter. Every path
 * ends with JmAppConfig.h5Version, appended once when the interface is initialised.
 */
package com.sytetor.financing.mine.traderecord;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

/**
 * 交易记录接口
 */

public interface TradeRecordContact {

    /**全部地址*/
    String listUrl = "tradeinfo/list/"+JmAppConfig.h5Version;
    /**充值地址*/
    String rechargeUrl = "tradeinfo/recharge/"+JmAppConfig.h5Version;
    /**提现地址*/
    String withdrawUrl = "tradeinfo/withdraw/"+JmAppConfig.h5Version;
    /**出借地址*/
    String ordersUrl = "tradeinfo/orders/"+JmAppConfig.h5Version;
    /**转让回款地址*/
    String redeemUrl = "tradeinfo/redeem/"+JmAppConfig.h5Version;
    /**到期回款地址*/
    String expriedUrl = "tradeinfo/orders/expried/"+JmAppConfig.h5Version;

    abstract class Presenter extends BaseLoadingPresenter<Model, TradeRecordContact.View> {
    }

    interface View extends BaseView{

        /**
         * Receives one page of records; the presenter calls hideLoading just before it.
         */
        void showRecords(BaseListBean<TradeRecordBean> model);

        void hideLoading();
    }

    interface Model extends BaseModel{

        /**
         * Fetches one page from the given path at the given offset and page size.
         */
        Observable<BaseListBean<TradeRecordBean>> fetchRecords(String url, String typeName, int pageIndex, int pageSize);
    }
}
