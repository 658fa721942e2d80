/*
 * Sends the sign-in screen's requests through the inherited executeRequest helper, each tagged
 * with a module name. Every successful reply goes straight to the response view given at
 * construction, together with that name, so the view can tell the replies apart.
 */
package com.sytetor.financing.main.found.sign;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInteractor extends BaseInteractor {
    private BaseSuccessResponseView responseView;

    public SignInteractor(AppActivity activity, BaseSuccessResponseView responseView) {
        super(activity, responseView);
        this.responseView = responseView;
    }

    /**
     * Asks for one page of sign-in records, sending offset and pageSize in the body unchanged.
     */
    public void loadSignInfo(int offset,int pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("offset",offset);
            params.put("pageSize",pageSize);
        }catch (Exception e){

        }
        executeRequest("SignInfo", "/activity/signin/index/v2.0", params,this, false, false, true);
    }

    public void getBaseUrl() {
        // Despite its name, this posts an empty body to the day sign-in path, and the reply comes
        // back as module "SignDay".
        executeRequest("SignDay", "/activity/signin/day/v2.0", new JSONObject(),this, true, false, true);
    }

    public void loadSignWeek() {
        executeRequest("SignWeek", "/activity/signin/week/v2.0", new JSONObject(),this, true, false, true);
    }
    /**
     * Reports a weekly sign-in share by sending its type and code, and the reply arrives as module
     * "WeekSigninCallBack".
     */
    public void notifyWeekSignin(int shareType,String shareCode){
        JSONObject params = new JSONObject();
        try {
            params.put("shareType", shareType);
            params.put("shareCode", shareCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("WeekSigninCallBack", "/activity/signin/week/notify/v2.0", params,this, true, false, true);

    }
    @Override
    public void onSuccess(String module, JSONObject response) {
        responseView.onResponse(module, response);
    }
}
