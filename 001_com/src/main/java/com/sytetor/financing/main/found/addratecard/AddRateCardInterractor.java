/*
 * Builds the JSON parameters for two rate-card requests, a paged list and a use-card request, and
 * sends them through executeRequest. Each request carries a method tag, "ARCList" or "ARCAdd".
 * onSuccess hands that tag and the response to the view, which tells the replies apart by the tag.
 */
package com.sytetor.financing.main.found.addratecard;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class AddRateCardInterractor extends BaseInteractor {

    private BaseSuccessResponseView responseView;

    public AddRateCardInterractor(AppActivity activity, BaseSuccessResponseView responseView) {
        super(activity, responseView);
        this.responseView = responseView;
    }

    @Override
    public void onSuccess(String method, JSONObject response) {
        // Success is passed on without any parsing. Failures are left to the base interactor.
        responseView.onResponse(method, response);
    }

    /**
     * 获取加息券列表
     */
    public void requestCardList(int offset, int pageSize, boolean useProgress) {
        JSONObject params = new JSONObject();
        try {
            // offset and pageSize are sent exactly as given; no range check is made here.
            params.put("offset", offset);
            params.put("pageSize", pageSize);
        } catch (Exception e) {
        }
        executeRequest("ARCList", "/activity/ratecard/list/v2.0", params, this, useProgress, false, true);
    }

    /**
     * 使用加息券
     */
    public void requestUseCard(String id, boolean useProgress) {
        JSONObject params = new JSONObject();
        try {
            params.put("addCardId", id);
        } catch (Exception e) {
        }
        executeRequest("ARCAdd", "/activity/ratecard/use/v2.0", params, this, useProgress, false, true);
    }

}
