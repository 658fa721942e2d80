/*
 * Builds JSON request bodies for the redemption endpoints and sends each through
 * BaseInteractor.executeRequest under its own tag. Successful replies are passed unchanged, with
 * their tag, to the BaseSuccessResponseView given at construction.
 */
package com.sytetor.financing.main.invest.redeem;

import android.support.v4.app.Fragment;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

/**
 * 类描述 : 转出的请求类
 */
public class RedeemInteractor extends BaseInteractor {

    /**
     * Kept so onSuccess can forward replies. The same object is also passed to the base
     * constructor.
     */
    BaseSuccessResponseView listener;

    /**
     * The fragment form passes fragment.getActivity() to the base constructor.
     */
    public RedeemInteractor(Fragment fragment, BaseSuccessResponseView listener) {
        super(fragment.getActivity(), listener);
        this.listener = listener;
    }

    public RedeemInteractor(AppActivity activity, BaseSuccessResponseView listener) {
        super(activity, listener);
        this.listener = listener;
    }

    /**
     * 功能:请求转出首页信息
     */
    public void getBaseUrl() {
        JSONObject jo = new JSONObject();
        executeRequest("RedeemInfo", "/redeem/index/v2.0", jo, this, true, false, true);
    }

    /**
     * 功能:发送转出申请到服务器
     */
    public void requestRedeem(String capital, String isTransferExperienceMoney) {
        JSONObject jo = new JSONObject();

        // With Android's JSONObject, a null value removes the key, so a null capital or flag
        // leaves that field out of the body.
        try {
            jo.put("sumMoney", capital);
            jo.put("redeemIncomeFlag", isTransferExperienceMoney);
        } catch (Exception e) {

        }

        executeRequest("Redeem", "/redeem/redeem_passLimit/v2.0", jo, this, true, false, true);
    }

    /**
     * 功能:请求转出详情
     */
    public void requestRedeemDetail(String capital, String isTransferExperienceMoney) {
        // Builds the same body as requestRedeem. Only the tag and path differ, so onResponse tells
        // the two replies apart by requestTag.
        JSONObject jo = new JSONObject();
        try {
            jo.put("sumMoney", capital);
            jo.put("redeemIncomeFlag", isTransferExperienceMoney);
        } catch (Exception e) {

        }

        executeRequest("RedeemDetail", "/redeem/redeemDetail/v2.0", jo, this, true, false, true);
    }

    @Override
    public void onSuccess(String requestTag, JSONObject jo) {
        listener.onResponse(requestTag, jo);
    }
}
