/*
 * Sends the earnings request and routes the outcome to the view. On success the raw JSON goes to
 * showIncome. On failure the progress subscriber's own handling runs first, and then the error
 * goes to the view.
 */
package com.sytetor.financing.home.earn;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class EarnPresenter extends EarnContact.Presenter {

    public void requestEarn(String dateTime, String type) {
        mRxManage.add(mModel.loadEarn(dateTime, type).subscribeWith(new AppProgressSubScriber<String>(getContext()) {
            public void onNext(String t) {
                onResult(t);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Passes an empty request path along with the error.
                mView.handleException("", e);
            }

            public void onResult(String t) {
                mView.showIncome(t);
            }
        }));
    }
}
