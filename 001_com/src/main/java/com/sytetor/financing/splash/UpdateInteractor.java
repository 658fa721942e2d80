package com.sytetor.financing.splash;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

/**
 * Asks the server for the newest version; the answer comes back to the screen as "VersionUpdate".
 */
public class UpdateInteractor extends BaseInteractor {
    private final BaseSuccessResponseView responseView;

    public UpdateInteractor(AppActivity activity, BaseSuccessResponseView responseView) {
        super(activity, responseView);
        this.responseView = responseView;
    }

    /**
     * 检查新版本
     */
    public void getBaseUrl() {
        executeRequest("VersionUpdate", "/common/appupdate/v2.0", new JSONObject(), this, false, false, false);
    }

    @Override
    public void onSuccess(String tag, JSONObject json) {
        responseView.onResponse(tag, json);
    }
}
