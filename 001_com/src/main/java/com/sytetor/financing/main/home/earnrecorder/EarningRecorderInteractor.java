/*
 * Sends member-list and daily-income requests as small JSON bodies through the base
 * executeRequest, with itself as the callback. On success it passes the request URL and the
 * response JSON unchanged to the listener given at construction, so that listener tells responses
 * apart by URL.
 */
package com.sytetor.financing.main.home.earnrecorder;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class EarningRecorderInteractor extends BaseInteractor{

    /**
     * Kept here as well as in the base class so onSuccess can forward to it.
     */
    private BaseSuccessResponseView listener;
    public EarningRecorderInteractor (AppActivity context, BaseSuccessResponseView listener) {
        super(context, listener);
        this.listener = listener;
    }

    public EarningRecorderInteractor (AppFragment context, BaseSuccessResponseView listener) {
        super(context, listener);
        this.listener = listener;
    }



    public void requestMemberList(String dateTime,String type){
        JSONObject json = new JSONObject();
        // Any exception from put is swallowed, and the request is still sent with whatever fields
        // were set.
        try {
            json.put("dateTime",dateTime);
            json.put("type",type);
        }catch (Exception e){}
        executeRequest("TradeInfo", "/tradeinfo/memberList/v2.0", json, this, false, false, true);
    }
    /**
     * Paged request; offset and pageSize are sent exactly as the caller gives them.
     */
    public void requestDailyIncome(int offset,int pageSize){
        JSONObject json = new JSONObject();
        try {
            json.put("offset",offset);
            json.put("pageSize",pageSize);
        }catch (Exception e){}
        executeRequest("EarnRecoder", "/member/income/day/v2.0", json, this, false, false, true);
    }


    @Override
    public void onSuccess(String url, JSONObject jsonObject) {
        // Every success response goes to the listener, whatever the URL.
        listener.onResponse(url,jsonObject);
    }
}
