/*
 * Sends the two questionnaire requests, fetching the topics and posting the joined answer string,
 * and forwards each successful reply with its request id to the listener.
 */
package com.sytetor.financing.main.account.risk;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class RiskInteractor extends BaseInteractor {
    private BaseSuccessResponseView listener;

    public RiskInteractor(AppActivity activity, BaseSuccessResponseView listener) {
        super(activity, listener);
        this.listener = listener;
    }

    public void getBaseUrl() {
        // The request id is the key that onResponse matches on to tell the replies apart.
        executeRequest("RisAssessment", "/member/risAssessment/v2.0", new JSONObject(), this,false,false, true);
    }

    public void submitResult(String result) {
        JSONObject params = new JSONObject();
        try {
            params.put("assessmentResult", result);
        } catch (Exception e) {
        }
        executeRequest("RisAssessmentResult", "/member/risAssessmentResult/v2.0", params, this,false,false, true);

    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        // Replies arrive tagged by the id given to executeRequest, and the listener routes on that
        // id.
        listener.onResponse(requestId, response);

    }
}
