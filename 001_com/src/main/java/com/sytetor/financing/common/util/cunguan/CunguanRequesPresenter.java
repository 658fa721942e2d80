/*
 * Runs the four contract requests on behalf of the View. Each public method subscribes to the
 * matching Model Observable with an AppProgressSubScriber built from the presenter's context. A
 * successful result goes to the View's matching show method. On failure, the subscriber's default
 * handling runs first, and then the View gets the exception with a tag naming the request. All
 * subscriptions go into mRxManage, which comes from the base presenter, so mModel, mView and the
 * context must already be set up before any of these methods is called.
 */
package com.sytetor.financing.common.util.cunguan;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.account.KaihuResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class CunguanRequesPresenter extends CunguanRequesContact.Presenter {

    public void checkRegister(String debtId) {
        // The Disposable returned by subscribeWith is added to mRxManage, which keeps it with the
        // presenter's other subscriptions.
        mRxManage.add(mModel.isRegister(debtId)
                .subscribeWith(new AppProgressSubScriber<KaihuResult>(getContext()) {

                    @Override
                    public void showResult(KaihuResult result) {
                        mView.showIsRegister(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first so the subscriber's shared error handling
                        // finishes before the View sees the exception.
                        super.onError(e);
                        // The tag lets the View's single handleException method tell which request
                        // failed; each of the four methods passes a different tag.
                        mView.handleException("IsRegister", e);
                    }

                }));
    }

    /**
     * Takes no input, because the request is posted with no parameters, and its ReqForm result
     * goes to showBindAndRegister.
     */
    public void bindAndRegister() {
        mRxManage.add(mModel.bindAndRegister()
                .subscribeWith(new AppProgressSubScriber<ReqForm>(getContext()) {

                    @Override
                    public void showResult(ReqForm result) {
                        mView.showBindAndRegister(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("BindAndRegister", e);
                    }

                }));
    }

    /**
     * Same flow as bindAndRegister; the only differences are the endpoint, the View callback and
     * the "UserActivite" error tag.
     */
    public void userActivite() {
        mRxManage.add(mModel.userActivite()
                .subscribeWith(new AppProgressSubScriber<ReqForm>(getContext()) {

                    @Override
                    public void showResult(ReqForm result) {
                        mView.showUserActivite(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("UserActivite", e);
                    }

                }));
    }

    /**
     * Same flow again, using the bind-card endpoint, showBindBankCard and the "BindBankCard" error
     * tag.
     */
    public void bindBankCard() {
        mRxManage.add(mModel.bindBankCard()
                .subscribeWith(new AppProgressSubScriber<ReqForm>(getContext()) {

                    @Override
                    public void showResult(ReqForm result) {
                        mView.showBindBankCard(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("BindBankCard", e);
                    }
                }));
    }

}
