/*
 * Fetches one page of reservation records by posting to the contract's endpoint and returning the
 * parsed response as an Observable.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.YuyueListResult;

import io.reactivex.Observable;

public class YuyueModel implements YuyueContact.Model {

    @Override
    public Observable<YuyueListResult> fetchRecords(int pageIndex, int pageNumber) {
        // Both numbers are sent as string form parameters named offset and pageSize. The response
        // is typed as a CustomApiResult around a YuyueListResult, while the returned stream emits
        // YuyueListResult.
        return EasyHttp.post(YuyueContact.reservationUrl)
                .params("offset", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(pageNumber))
                .execute(new CallClazzProxy<CustomApiResult<YuyueListResult>, YuyueListResult>(YuyueListResult.class) {
                });
    }
}
