/*
 * Builds JSON bodies for the lottery endpoints and sends each one through executeRequest under a
 * task name. Successful replies arrive in onSuccess, which passes the task name and response to
 * the view given at construction. The task name is the key callers switch on; for example,
 * LotteryActivity handles "LotterInfo" and "TouchLottery". Only loadLotteryInfo lets the caller
 * choose the progress flag, and every other call fixes it.
 */
package com.sytetor.financing.main.found.lottery;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryInteractor extends BaseInteractor {

    /**
     * Kept so that onSuccess can forward replies to it.
     */
    private BaseSuccessResponseView responseView;

    public LotteryInteractor(AppActivity activity, BaseSuccessResponseView view) {
        super(activity, view);
        this.responseView = view;
    }

    /**
     * offset and pageSize page the list. LotteryActivity passes offset 0 on resume and its own
     * paging offset from requestData.
     */
    public void loadLotteryInfo(int offset, int pageSize,boolean isShowProgress) {
        JSONObject body = new JSONObject();
        try {
            body.put("offset", offset);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The task name "LotterInfo" must match the case label in LotteryActivity.onResponse, or
        // the reply is ignored there.
        executeRequest("LotterInfo", "/activity/lottery/index/v2.0", body, this, isShowProgress, false, true);
    }


    /**
     * Sends an empty body. The reply returns under "TouchLottery".
     */
    public void getBaseUrl() {
        JSONObject body = new JSONObject();
        executeRequest("TouchLottery", "/activity/lottery/apply/v2.0", body, this, true, false, true);
    }

    /**
     * actId is sent to the server under the name memberLotteryId.
     */
    public void shareExperiseMoney(String actId) {
        JSONObject body = new JSONObject();
        try {
            body.put("memberLotteryId", actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("ShareExperiseMoney", "/activity/lottery/share/v2.0", body, this, true, false, true);
    }

    /**
     * Sends a share's type and share code to the notify endpoint.
     */
    public void shareCallback(String type, String shareCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("shareCode", shareCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("ShareCallbackExperiseMoney", "/activity/lottery/share/notify/v2.0", body, this, true, false, true);
    }


    public void loadQrCode() {
        JSONObject body = new JSONObject();
        executeRequest("GetErWeiMa", "/activity/Internallottery/v2.0", body, this, true, false, true);
    }

    /**
     * A paged request that passes false in the progress position, the same as loadLotteryInfo from
     * requestData.
     */
    public void loadRecorder(int offset, int pageSize) {
        JSONObject body = new JSONObject();
        try {
            body.put("offset", offset);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("InvisteRecorder", "/activity/shareMember/v2.0", body, this, false, false, true);
    }

    @Override
    public void onSuccess(String taskName, JSONObject response) {
        responseView.onResponse(taskName, response);
    }
}
