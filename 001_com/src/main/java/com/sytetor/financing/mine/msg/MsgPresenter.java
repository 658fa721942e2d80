/*
 * Runs message-centre requests through MsgModel and reports back to the view. Each subscription is
 * added to mRxManage. The list load shows progress only when asked and stops the view's refresh on
 * both success and error, while read marks report only success.
 */
package com.sytetor.financing.mine.msg;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.financing.bean.mine.msg.MsgResultBean;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class MsgPresenter extends MsgContact.Presenter {

    @Override
    void loadMessages(int offset, int pageSize, boolean showDialog) {
        // A null context is passed when showDialog is false, which is the pull-to-refresh case.
        mRxManage.add(mModel.requestMessages(offset, pageSize).subscribeWith(new AppProgressSubScriber<MsgResultBean>(showDialog ? getContext() : null) {
            @Override
            public void onNext(MsgResultBean o) {
                handleMessages(o);
            }

            private void handleMessages(MsgResultBean msgResultBean) {
                // The refresh stops before the data is shown; the error path stops it as well.
                mView.hideRefresh();
                mView.showMessages(msgResultBean);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mView.hideRefresh();
                // "messageList" tags the failure; what is shown is left to the view's exception
                // handling.
                mView.handleException("messageList", e);
            }
        }));
    }

    @Override
    void markAsRead(String url, String messageId) {
        mRxManage.add(mModel.requestMarkRead(url, messageId).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                handleResult(o);
            }

            private void handleResult(Boolean aBoolean) {
                mView.onMarkReadSuccess();
            }

            // A failed read mark is not reported to the view.
            @Override
            public void onError(ApiException e) {
            }
        }));
    }
}
