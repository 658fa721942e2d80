/*
 * Runs the record request and routes its outcome to the view, adding the subscription to
 * mRxManage.
 */
package com.sytetor.financing.home.earn.record;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.earn.EarningRecordInfo;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class EarnRecordPresenter extends EarnRecordContact.Presenter {
    public void requestRecords(int offset, int pageSize, final boolean isNeedShowProgress) {
        mRxManage.add(mModel.loadRecords(offset, pageSize)
                .subscribeWith(new AppProgressSubScriber<BaseListBean<EarningRecordInfo>>(isNeedShowProgress ? getContext() : null) {
                    @Override
                    public void onNext(BaseListBean<EarningRecordInfo> data) {
                        // hideRefresh runs here before showRecords and again in onComplete, so on
                        // success it is called twice.
                        mView.hideRefresh();
                        mView.showRecords(data);
                    }

                    @Override
                    public void onError(ApiException error) {
                        super.onError(error);
                        mView.hideRefresh();
                        // The error goes to handleException with the tag EarnRecoder, after the
                        // refresh indicator has been stopped.
                        mView.handleException("EarnRecoder", error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideRefresh();
                    }
                }));
    }
}
