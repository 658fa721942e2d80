/*
 * Builds JSON bodies for the withdraw and bank-area APIs and sends each through
 * BaseInteractor.executeRequest under a call id. Successful replies come back in onSuccess and
 * pass unchanged to the listener. WithdrawActivity.onResponse then switches on those same call
 * ids.
 */
package com.sytetor.financing.main.account.withdraw;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class WithdrawInteractor extends BaseInteractor {
    /**
     * Kept here so onSuccess can forward replies to the view.
     */
    private BaseSuccessResponseView listener;
    public WithdrawInteractor(AppActivity context, BaseSuccessResponseView listener) {
        super(context, listener);
        this.listener=listener;
    }
    public WithdrawInteractor(AppFragment appFragment, BaseSuccessResponseView listener) {
        super(appFragment, listener);
        this.listener=listener;
    }
    /**
     * Sends the amount exactly as the user typed it. The card key is spelled "bankCardID". If a
     * put fails, the partly built body is still sent.
     */
    public void submitWithdraw(String money,String bankCardId) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("money", money);
            jo.put("bankCardID", bankCardId);
        } catch (Exception e) {
        }
        executeRequest("Withdraw", "/withdraw/submit/v2.0", jo, this, true, false, true);
    }
    /**
     * Sends an empty body to the same path and call id as requestCityList, so a listener cannot
     * tell these two replies apart by call id.
     */
    public void getBaseUrl() {
        JSONObject jo = new JSONObject();
        executeRequest("WithdrawCity", "/bank/area/list/v2.0", jo, this, true, false, true);
    }
    public void requestCityList(String provinceID) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("provinceID", provinceID);
        } catch (Exception e) {
        }
        executeRequest("WithdrawCity", "/bank/area/list/v2.0", jo, this, true, false, true);
    }

    public void requestBranchList(String bankCode, String cityCode) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("bankCode", bankCode);
            jo.put("cityCode", cityCode);
        } catch (Exception e) {
        }
        executeRequest("WithdrawBranch", "/bank/branch/list/v2.0", jo, this, true, false, true);
    }

    /**
     * 发提现信息请求
     */
    public void requestWithdrawInfo(){
        // An empty body is enough; the reply returns under "WithdrawInfo".
        JSONObject jo = new JSONObject();
        executeRequest("WithdrawInfo", "/withdraw/index/v2.0",
                jo, this, true, false, true);
    }

    @Override
    public void onSuccess(String callId, JSONObject result) {
        // Reached only for successful replies, which are forwarded without change.
        listener.onResponse(callId,result);
    }
}
