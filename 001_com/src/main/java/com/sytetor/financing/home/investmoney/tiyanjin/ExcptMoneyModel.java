/*
 * Fetches one page of experience-money entries by posting offset and pageSize to
 * EXPERIENCE_LIST_URL, and returns an Observable of the parsed list.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.ExceptionMoneyResult;

import io.reactivex.Observable;

public class ExcptMoneyModel implements ExcptMoneyContact.Model {
    @Override
    public Observable<BaseListBean<ExceptionMoneyResult>> fetchList(int page, int pageSize) {
        return EasyHttp.post(ExcptMoneyContact.EXPERIENCE_LIST_URL)
                .params("offset", String.valueOf(page))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<BaseListBean<ExceptionMoneyResult>>, BaseListBean<ExceptionMoneyResult>>(new TypeToken<BaseListBean<ExceptionMoneyResult>>() {}.getType()) {});
    }
}
