/*
 * Runs the two model requests and hands their results to the view. Each subscription is added to
 * mRxManage and uses an AppProgressSubScriber built from getContext(), so the context must be set
 * first. On success the bean goes straight to the matching view callback. On failure the base
 * error handling runs before handleException is called with a tag naming the request.
 */
package com.sytetor.financing.mine.set.password;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.password.TradePasswordExistResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class PasswordManagerPresenter extends PasswordManagerContact.Presenter {

    public void queryTradePasswordExist() {
        mRxManage.add(mModel.queryTradePasswordExist().subscribeWith(new AppProgressSubScriber<TradePasswordExistResult>(getContext()) {
            @Override
            public void onNext(TradePasswordExistResult result) {
                deliverExistResult(result);
            }

            public void deliverExistResult(TradePasswordExistResult result) {
                mView.onTradePasswordExist(result);
            }

            @Override
            public void onError(ApiException t) {
                super.onError(t);
                // The tag lets the view tell this failure apart from the modify form failure.
                mView.handleException("TradePasswordIsExist", t);
            }
        }));
    }

    public void queryModifyForm() {
        mRxManage.add(mModel.queryModifyForm()
                .subscribeWith(new AppProgressSubScriber<ReqForm>(getContext()) {
                    @Override
                    public void onNext(ReqForm result) {
                        deliverModifyForm(result);
                    }

                    public void deliverModifyForm(ReqForm result) {
                        mView.onModifyFormReceived(result);
                    }

                    @Override
                    public void onError(ApiException t) {
                        super.onError(t);
                        mView.handleException("ModifyTradePassword", t);
                    }
                }));
    }
}
