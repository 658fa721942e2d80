/*
 * Runs a records request through the model and routes its outcome to the view. A page goes to
 * showRecords, and a failure goes to handleException under the key reservationing. The
 * subscription is added to mRxManage, so it is held together with the presenter's other requests.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.investmoney.YuyueListResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class YuyuePresenter extends YuyueContact.Presenter {

    @Override
    void loadRecords(int pageIndex, int pageNumber, boolean showLoading) {
        // The subscriber gets the screen context only when showLoading is true and null otherwise,
        // so no context is available to it during a pull refresh.
        mRxManage.add(mModel.fetchRecords(pageIndex, pageNumber).subscribeWith(
                new AppProgressSubScriber(showLoading ? getContext() : null) {
                    @Override
                    public void onNext(Object o) {
                        // The item arrives as Object and is cast to YuyueListResult, the type the
                        // model's stream declares.
                        dispatchResult((YuyueListResult) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base error handling runs before the view is told about the failure.
                        super.onError(e);
                        mView.handleException("reservationing", e);
                    }

                    public void dispatchResult(YuyueListResult result) {
                        mView.showRecords(result);
                    }
                }));
    }
}
