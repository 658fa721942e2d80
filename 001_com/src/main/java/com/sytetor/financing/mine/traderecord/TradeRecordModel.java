/*
 * Posts the offset and page size as form parameters to the given path, then parses the response,
 * wrapped in CustomApiResult, into a page of trade records. The anonymous TypeToken keeps the
 * generic element type that erasure would otherwise drop, so the parser can build TradeRecordBean
 * items.
 */
package com.sytetor.financing.mine.traderecord;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;

import io.reactivex.Observable;

public class TradeRecordModel implements TradeRecordContact.Model {

    @Override
    public Observable<BaseListBean<TradeRecordBean>> fetchRecords(String url, String typeTag, int pageIndex, int pageSize) {
        return EasyHttp.post(url)
                .params("offset", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<BaseListBean<TradeRecordBean>>, BaseListBean<TradeRecordBean>>(new TypeToken<BaseListBean<TradeRecordBean>>() {}.getType()) {});
    }

}
