/*
 * Turns message-centre calls into EasyHttp POST requests. Each one is returned as an Observable
 * whose result type is declared through CallClazzProxy, with a CustomApiResult envelope around it.
 */
package com.sytetor.financing.mine.msg;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.msg.MsgResultBean;

import io.reactivex.Observable;

public class MsgModel implements MsgContact.Model {

    @Override
    public Observable<MsgResultBean> requestMessages(int offset, int pageSize) {
        // offset and pageSize are sent as string form parameters.
        return EasyHttp.post(MsgContact.listUrl)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<MsgResultBean>, MsgResultBean>(MsgResultBean.class) {
                });
    }

    @Override
    public Observable<Boolean> requestMarkRead(String url, String messageId) {
        // url is either readUrl or a full wap address with a query string; messageId may be empty,
        // and an id parameter is still sent.
        return EasyHttp.post(url)
                .params("id", messageId)
                .execute(new CallClazzProxy<CustomApiResult<Boolean>, Boolean>(Boolean.class) {
                });
    }
}
