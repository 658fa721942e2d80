/*
 * Posts the paging values and the two identifiers to RefundContact.planUrl and returns an
 * Observable of the unwrapped plan list.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.investmoney.RefundBean;

import io.reactivex.Observable;

public class RefundModel implements RefundContact.Model{

    @Override
    public Observable<BaseListBean<RefundBean>> fetchPlans(int offset, int pageSize,String debtId,String orderId) {
        // Offset and page size are sent as strings, and null identifiers are passed on as given;
        // the anonymous TypeToken subclass keeps the generic type, so the CustomApiResult wrapper
        // can be parsed into BaseListBean<RefundBean>.
        return EasyHttp.post(RefundContact.planUrl)
                .params("offset",String.valueOf(offset))
                .params("pageSize",String.valueOf(pageSize))
                .params("debtId",debtId)
                .params("orderId",orderId)
                .execute(new CallClazzProxy<CustomApiResult<BaseListBean<RefundBean>>, BaseListBean<RefundBean>>
                        (new TypeToken<BaseListBean<RefundBean>>(){}.getType()){});
    }

}
