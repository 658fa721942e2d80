/*
 * Sends one request for the calculator rates to "/invest/calculator/v2.0" with an empty JSON body.
 * Each successful result is passed unchanged to the listener given at construction.
 */
package com.sytetor.financing.main.found.calculate;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class EarnCalculateInteractor extends BaseInteractor {

    private BaseSuccessResponseView listener;

    public EarnCalculateInteractor(AppActivity activity,
                        BaseSuccessResponseView listener) {
        super(activity, listener);
        this.listener = listener;
    }

    /**
     * 收益计算器
     */
    public void getBaseUrl() {
        // Passing this object as the callback routes the reply to onSuccess below.
        executeRequest("EarnCalculate", "/invest/calculator/v2.0", new JSONObject(), this,
                true, false, true);
    }

    @Override
    public void onSuccess(String url, JSONObject result) {
        listener.onResponse(url, result);
    }

}
