/*
 * Posts the ranking request and returns it as an Observable without subscribing. The presenter
 * subscribes to it, so the request only runs once that happens.
 */
package com.sytetor.financing.home.yeasterdayearning;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningResut;

import io.reactivex.Observable;

/**
 * 昨日收益排行
 */
public class YesterDayEarningModel implements YesterDayEarningContact.Model {

    @Override
    public Observable<YesterdayEarningResut> fetchYesterdayEarning(int offset, int pageSize) {
        // Both paging values are sent as strings. The trailing braces create an anonymous
        // CallClazzProxy subclass, so its generic arguments (the CustomApiResult wrapper and the
        // YesterdayEarningResut payload) are recorded in the class signature.
        return EasyHttp.post(YesterDayEarningContact.yesterdayEarningUrl)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<YesterdayEarningResut>, YesterdayEarningResut>(YesterdayEarningResut.class) {
                });
    }
}
