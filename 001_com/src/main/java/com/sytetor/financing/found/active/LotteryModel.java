/*
 * Implements the lottery Model by posting form parameters through EasyHttp to the two paths from
 * LotteryContact. Each response is parsed as a CustomApiResult that wraps the result bean, and the
 * returned Observable emits the bean itself.
 */
package com.sytetor.financing.found.active;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.active.LotteryResult;
import com.sytetor.financing.bean.found.active.ShareResult;

import io.reactivex.Observable;

public class LotteryModel implements LotteryContact.Model {

    @Override
    public Observable<LotteryResult> fetchLottery(int offset, int pageSize) {
        // offset and pageSize are sent as decimal strings, so offset 20 and pageSize 10 become
        // "20" and "10". The trailing {} makes an anonymous subclass, which keeps its generic
        // types readable at run time.
        return EasyHttp.post(LotteryContact.indexUrl)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<LotteryResult>, LotteryResult>(LotteryResult.class) {});
    }

    @Override
    public Observable<ShareResult> notifyShare(String shareCode, String type) {
        // shareCode and type are passed on unchanged as form fields.
        return EasyHttp.post(LotteryContact.shareNotifyUrl)
                .params("shareCode", shareCode)
                .params("type", type)
                .execute(new CallClazzProxy<CustomApiResult<ShareResult>, ShareResult>(ShareResult.class) {});
    }

}
