/*
 * Runs one record query per call and forwards its outcome to the view. The list goes to
 * showRecordList, errors go to handleException, and both error and completion end the refresh.
 * Each subscription is added to mRxManage.
 */
package com.sytetor.financing.invest.record;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.record.InvestRecordList;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestRecordPresenter extends InvestRecordContanct.Presenter {


    /**
     * isShow picks what the progress subscriber gets: true passes the presenter's context and
     * false passes null.
     */
    public void loadRecords(String productType, String productId, int offset, int pageSize, boolean isShow) {
        mRxManage.add(mModel.queryRecords(productType, productId, offset, pageSize)
                .subscribeWith(new AppProgressSubScriber<InvestRecordList>(isShow ? getContext() : null) {

                    @Override
                    public void onNext(InvestRecordList data) {
                        showRecords(data);
                    }

                    // Only forwards to the view; onNext delegates here.
                    public void showRecords(InvestRecordList data) {
                        mView.showRecordList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // stopRefresh runs on both error and completion, so the list's refresh
                        // or load-more state always ends.
                        super.onError(e);
                        mView.stopRefresh();
                        // Called after stopRefresh, with the tag "InvestRecoder" identifying the
                        // source.
                        mView.handleException("InvestRecoder", e);
                    }
                    @Override
                    public void onComplete() {
                        // Completion for this request arrives after onNext, so stopRefresh runs
                        // after showRecordList has already seen the data.
                        super.onComplete();
                        mView.stopRefresh();
                    }
                }));

    }
}
