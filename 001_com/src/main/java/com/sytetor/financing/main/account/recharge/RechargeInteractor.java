/*
 * Builds the recharge-related server requests and passes their replies to the view that created
 * it. Each public method fills a JSONObject body and calls the inherited executeRequest with an
 * action name, a path and three boolean flags, passing itself as the callback. onSuccess then
 * hands the action name and the reply to responseView, so callers tell replies apart by that name.
 * RechargeActivity uses querySignInfo and submitRecharge, and its onRetry calls postJson on this
 * object.
 */
package com.sytetor.financing.main.account.recharge;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class RechargeInteractor extends BaseInteractor {
    /**
     * Kept here as well as in the base class so that onSuccess can call onResponse on it.
     */
    private BaseSuccessResponseView responseView;

    /**
     * Two constructors let either an activity or a fragment own the interactor; each forwards to
     * the matching base constructor.
     */
    public RechargeInteractor(AppActivity context, BaseSuccessResponseView responseView) {
        super(context, responseView);
        this.responseView = responseView;
    }

    public RechargeInteractor(AppFragment context, BaseSuccessResponseView responseView) {
        super(context, responseView);
        this.responseView = responseView;
    }

    //查询交易密码是否已设置
    public void queryTradePasswordExist() {
        // Queries that take no parameters send an empty JSON body.
        executeRequest("TradePasswordIsExist", "/member/tradepazz/exist/v2.0",
                new JSONObject(), this, true, false, true);
    }

    //提交充值
    public void submitRecharge(String rechMoney, String cardID) {
        JSONObject jsonObject = new JSONObject();
        // The catch is empty, so the request is sent even if a put fails.
        try {
            jsonObject.put("rechMoney", rechMoney);
            jsonObject.put("cardID", cardID);
        } catch (Exception e) {
        }
        // The action name "Recharge" is the key RechargeActivity.onResponse switches on.
        executeRequest("Recharge", "/recharge/submit/v2.0", jsonObject,
                this, true, false, true);
    }

    //签约信息查询
    public void querySignInfo() {
        // The action name "SignInfoQuery" is routed to handleSignInfo by RechargeActivity.
        executeRequest("SignInfoQuery", "/recharge/issigned/v2.0",
                new JSONObject(), this, true, false, true);
    }

    //绑定银行卡
    public void bindCard(String acctName, String idNum, String rechMoney, String cardNum, String bankName, String bankCode, String paymentCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acctName", acctName);
            jsonObject.put("idNum", idNum);
            jsonObject.put("rechMoney", rechMoney);
            jsonObject.put("cardNum", cardNum);
            jsonObject.put("bankName", bankName);
            jsonObject.put("bankCode", bankCode);
            jsonObject.put("paymentCode", paymentCode);
        } catch (Exception e) {
        }
        executeRequest("BindCardV", "/recharge/bind_passLimit/v2.0", jsonObject,
                this, true, false, true);
    }

    //绑卡根据卡信息查询
    public void queryBin(String cardNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardNum", cardNum);
        } catch (Exception e) {
        }
        // Here the first flag is false, unlike the submit and query calls above.
        executeRequest("BinQuery", "/recharge/binquery/v2.0", jsonObject,
                this, false, false, true);
    }

    //充值结果回调
    public void rechargeCallback(String rechargeId, String llPayMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rechargeId", rechargeId);
            jsonObject.put("llPayMessage", llPayMessage);
        } catch (Exception e) {
        }
        // All three flags are false only here, in bindAndRegister and in queryUserActivity.
        executeRequest("RechargeCallBack", "/recharge/client/callback/v2.0", jsonObject,
                this, false, false, false);
    }

    //查询是否已注册
    public void isRegister() {
        executeRequest("IsRegister", "/member/xinwang/isRegister/v2.0",
                new JSONObject(), this, true, false, true);
    }

    //绑卡并注册
    public void bindAndRegister() {
        executeRequest("BindAndRegister", "/recharge/bindAndRegister/v2.0",
                new JSONObject(), this, false, false, false);
    }

    public void queryUserActivity() {
        executeRequest("UserActivite", "/recharge/userActivite/v2.0",
                new JSONObject(), this, false, false, false);
    }

    //绑定银行卡
    public void bindBankCard() {
        executeRequest("BindBankCard", "/recharge/bindBankCard/v2.0",
                new JSONObject(), this, true, false, true);
    }

    /**
     * Every successful reply, whatever its action, goes unchanged to responseView.onResponse,
     * which decides what to do from the action name.
     */
    @Override
    public void onSuccess(String action, JSONObject response) {
        responseView.onResponse(action, response);
    }
}
