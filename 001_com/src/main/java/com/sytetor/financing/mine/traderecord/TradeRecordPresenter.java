/*
 * Runs one page request for the fragment. It builds a subscriber, registers it with mRxManage,
 * then subscribes it to the model's request. Results go to showRecords and errors go to
 * handleException tagged with the type name; each of these paths, and completion, calls
 * hideLoading.
 */
package com.sytetor.financing.mine.traderecord;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;
import com.sytetor.financing.common.net.AppProgressSubScriber;

/**
 * 交易记录
 */

public class TradeRecordPresenter extends TradeRecordContact.Presenter {

    public void requestRecords(String url, String typeName, int pageIndex, int pageSize, boolean showLoading){
        // showLoading only decides whether the view's context is passed as the second argument;
        // false passes null.
        AppProgressSubScriber subscriber = new AppProgressSubScriber(mContext, showLoading ? getContext() : null) {
            @Override
            public void onNext(Object model) {
                handleRecords( (BaseListBean<TradeRecordBean>) model);
            }
            public void handleRecords( BaseListBean<TradeRecordBean> model){
                // Loading is hidden before the rows are shown, and hidden again in onComplete.
                mView.hideLoading();
                ((TradeRecordContact.View)mView).showRecords(model);
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.hideLoading();
                mView.handleException(typeName, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }

        };
        mRxManage.add(subscriber);
        mModel.fetchRecords(url, typeName, pageIndex, pageSize)
        .subscribe(subscriber);

    }

}
