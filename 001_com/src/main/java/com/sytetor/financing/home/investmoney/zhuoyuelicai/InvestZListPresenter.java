/*
 * Runs one page request through the model and routes its outcome to the view; the subscription is
 * added to mRxManage so it is tracked with the presenter's other subscriptions.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class InvestZListPresenter extends InvestZListContact.Presenter {

    public void loadList(String productType, int offset, int pageSize, boolean isShowProgress) {
        mRxManage.add(mModel.fetchTermList(productType, offset, pageSize)
                .subscribeWith((new AppProgressSubScriber<BaseListBean<InvestingRecorderResult>>(isShowProgress ? getContext() : null) {
                    @Override
                    public void onNext(BaseListBean<InvestingRecorderResult> result) {
                        // The refresh stops on every terminal path (data, error or completion), so
                        // the spinner cannot be left running.
                        mView.hideRefresh();
                        mView.showRecords(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // On failure, the refresh stops before the error is handed to the view
                        // under the tag InvestRecoderTerm.
                        mView.hideRefresh();
                        mView.handleException("InvestRecoderTerm", e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideRefresh();
                    }
                })));
    }
}
