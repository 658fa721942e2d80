/*
 * Wraps the trade-password requests of the password screens. Each method builds a JSON body where
 * needed and hands an action name and path to executeRequest, or to uploadFiles for the reset,
 * with itself as callback. onSuccess forwards each response with its action name to the view,
 * which switches on that name. requestModifyPassword and modifyTradePassword share the
 * "ModifyTradePassword" action and path; the first sends an empty body and the second sends the
 * old and new passwords.
 */
package com.sytetor.financing.main.account.password;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import java.io.File;

import org.json.JSONObject;

public class PasswordManagerInteractor extends BaseInteractor {
    /**
     * Kept here because onSuccess forwards every response to it.
     */
    private BaseSuccessResponseView responseView;

    public PasswordManagerInteractor(AppActivity activity, BaseSuccessResponseView responseView) {
        super(activity, responseView);
        this.responseView = responseView;
    }

    public void getBaseUrl() {
        executeRequest("TradePasswordIsExist",
                "/member/tradepazz/exist/v2.0", new JSONObject(), this,
                true, false, true);
    }

    public void setTradePassword(String password) {
        JSONObject data = new JSONObject();
        try {
            data.put("paymentCode", password);
        } catch (Exception e) {
        }
        executeRequest("SetTradePassword",
                "/member/tradepazz/set/v2.0", data, this, true,
                false, true);
    }

    public void checkOldTradePassword(String oldPassword) {
        JSONObject data = new JSONObject();
        try {
            data.put("oldPassword", oldPassword);
        } catch (Exception e) {
        }
        // The view must match this exact action string, and PasswordManagerActivity has no case
        // for it, so this response is ignored there.
        executeRequest("CheckTradePasswordV1.0",
                "/member/tradepazz/check/v2.0", data, this, true,
                false, true);
    }

    public void requestModifyPassword() {
        executeRequest("ModifyTradePassword",
                "/member/tradepazz/modify/v2.0", new JSONObject(), this,
                true, false, true);
    }

    public void modifyTradePassword(String oldPassword, String newPassword) {
        JSONObject data = new JSONObject();
        try {
            data.put("oldPassword", oldPassword);
            data.put("newPassword", newPassword);
        } catch (Exception e) {
        }
        executeRequest("ModifyTradePassword",
                "/member/tradepazz/modify/v2.0", data, this, true,
                false, true);
    }

    public void resetTradePassword(File[] files) {
        uploadFiles("FindTradePassword",
                "/member/tradepazz/reset/v2.0", files, this);
    }

    @Override
    public void onSuccess(String action, JSONObject response) {
        // Passes the action name through unchanged so the view can tell which request answered.
        responseView.onResponse(action, response);
    }
}
