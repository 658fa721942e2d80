/*
 * Runs one page request through the model and passes the outcome to the view. The result, error
 * and completion paths each call stopRefreshing, so the swipe indicator is stopped on every one of
 * these paths.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderJListResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestJListPresenter extends InvestJListContact.Presenter {

    @Override
    void loadList(int offset, int pageSize, boolean dialog) {
        // The subscriber gets the context only when dialog is true and gets null otherwise. The
        // returned disposable is added to mRxManage.
        mRxManage.add(mModel.fetchRecords(offset, pageSize).subscribeWith(new AppProgressSubScriber<InvestingRecorderJListResult<InvestingRecorderResult>>(dialog ? getContext() : null) {

            @Override
            public void showResult(InvestingRecorderJListResult<InvestingRecorderResult> record) {
                mView.stopRefreshing();
                mView.showRecords(record);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.stopRefreshing();
                // The fixed flag "InvestRecoderFree" goes with the exception to the view, whose
                // interceptException override marks the list load as failed.
                mView.handleException("InvestRecoderFree", e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.stopRefreshing();
            }
        }));
    }
}
