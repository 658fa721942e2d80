/*
 * Declares the message-centre MVP contract and its two endpoint paths, each ending with
 * JmAppConfig.h5Version. The model fetches pages and posts read marks, the presenter drives both,
 * and the view receives results and calls to stop refreshing.
 */
package com.sytetor.financing.mine.msg;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.msg.MsgResultBean;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface MsgContact {
    String listUrl = "member/message/list/" + JmAppConfig.h5Version;
    /**
     * Used for read marks on every link type except "3", whose mark goes to the wap address.
     */
    String readUrl = "member/message/read/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<MsgResultBean> requestMessages(int offset, int pageSize);

        Observable<Boolean> requestMarkRead(String url, String messageId);
    }

    interface View extends BaseView {
        void showMessages(MsgResultBean msgResultBean);

        void onMarkReadSuccess();

        void hideRefresh();
    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {

        /**
         * showDialog decides whether a progress dialog is shown during the request.
         */
        abstract void loadMessages(int offset, int pageSize, boolean showDialog);

        abstract void markAsRead(String url, String messageId);
    }
}
