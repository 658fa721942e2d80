/*
 * Implements the recharge Model with three POST requests, one per endpoint in RechargeContact.
 * Each response envelope is unwrapped by CallClazzProxy into the bare payload type. Only the
 * submit call sends parameters: the amount text and card id.
 */
package com.sytetor.financing.mine.recharge;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;

import io.reactivex.Observable;

public class RechargeModel implements RechargeContact.Model {

    @Override
    public Observable<BaseListBean<RechargeChoose>> queryChooseList() {
        // The list type is generic, so a TypeToken carries the full BaseListBean<RechargeChoose>
        // type past erasure.
        return EasyHttp.post(RechargeContact.chooseRechargeUrl)
                .execute(new CallClazzProxy<CustomApiResult<BaseListBean<RechargeChoose>>, BaseListBean<RechargeChoose>>(new TypeToken<BaseListBean<RechargeChoose>>(){}.getType()) {});
    }

    @Override
    public Observable<SignInfoQuery> querySignInfo() {

        return EasyHttp.post(RechargeContact.isSignedUrl)
                .execute(new CallClazzProxy<CustomApiResult<SignInfoQuery>, SignInfoQuery>(SignInfoQuery.class) {});
    }

    /**
     * 快捷充值接口提交
     */
    @Override
    public Observable submitRecharge(String amount, String cardId) {
        // The amount is sent as the raw text that checkAndSubmit validated, under the form keys
        // "rechMoney" and "cardID".
        return EasyHttp.post(RechargeContact.submitUrl)
                .params("rechMoney", amount)
                .params("cardID", cardId)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class) {});
    }
}
