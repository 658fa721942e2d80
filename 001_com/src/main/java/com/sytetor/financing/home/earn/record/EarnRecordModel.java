/*
 * Fetches one page of earning records by POSTing offset and pageSize as string parameters to the
 * contract's url.
 */
package com.sytetor.financing.home.earn.record;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.earn.EarningRecordInfo;

import io.reactivex.Observable;

public class EarnRecordModel implements EarnRecordContact.Model {
    @Override
    public Observable<BaseListBean<EarningRecordInfo>> loadRecords(int offset, int pageSize) {
        return EasyHttp.post(EarnRecordContact.url)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new CallClazzProxy<CustomApiResult<BaseListBean<EarningRecordInfo>>, BaseListBean<EarningRecordInfo>>(new TypeToken<BaseListBean<EarningRecordInfo>>() {
                }.getType()) {
                });
    }
}
