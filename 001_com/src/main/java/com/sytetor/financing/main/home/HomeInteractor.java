/*
 * Requests home-screen data in two forms, one for a logged-in user and one for a not-logged-in
 * user, each with an empty body. Every successful reply is forwarded with its module name to the
 * response view.
 */
package com.sytetor.financing.main.home;

import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

class HomeInteractor extends BaseInteractor {
    private BaseSuccessResponseView responseView;

    HomeInteractor(AppFragment fragment, BaseSuccessResponseView responseView) {
        super(fragment, responseView);
        this.responseView = responseView;
    }

    /**
     * Despite its name, this loads the logged-in home data as module "Home".
     */
    void getBaseUrl() {
        executeRequest("Home", "/member/homeLogin/v2.0", new JSONObject(), this,false, true, false);
    }
    void loadNoLoginHome(){
        executeRequest("NoLoginHome", "/common/homeNotLogin/v2.0", new JSONObject(), this,false, true, false);

    }
    @Override
    public void onSuccess(String module, JSONObject response) {
        responseView.onResponse(module, response);
    }
}
