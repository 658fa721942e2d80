/*
 * Runs the model's sign-in request and passes its result or error on to the view.
 */
package com.sytetor.financing.found.sign;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.found.sign.SignInfoResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class SignPresenter  extends SignContact.Presenter{


    public void loadSignInfo(){
        // The subscription is added to mRxManage, and the subscriber is given the presenter's
        // context for its progress display.
        mRxManage.add(mModel.loadSignInfo().subscribeWith(new AppProgressSubScriber(getContext()) {
            @Override
            public void onNext(Object o) {
                // The cast holds because the model's observable only emits SignInfoResult.
                showSignInfo((SignInfoResult) o);
            }

            public void showSignInfo(SignInfoResult data) {
                mView.showSignInfo(data);
            }

            @Override
            public void onError(ApiException e) {
                // The base handling runs first, and then the view receives the error tagged
                // "SignInfo".
                super.onError(e);
                mView.handleException("SignInfo",e);
            }
        }));
    }

}
