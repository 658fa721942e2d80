/*
 * Sends the paged project request for the activity and hands each successful reply back to it
 * unchanged. requestProjects builds a JSON body of offset, pageSize and productType.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class InvestWalletProjectInteractor extends BaseInteractor{
    //Data
    private BaseSuccessResponseView listener;

    public InvestWalletProjectInteractor(AppActivity activity, BaseSuccessResponseView listener) {
        super(activity, listener);
        this.listener = listener;
    }

    public void requestProjects(int offset, int pageSize,String productType) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("offset", offset);
            obj.put("pageSize", pageSize);
            obj.put("productType",productType);
        } catch (Exception ignored) {
        }
        // The tag "InvestDebts" must match the tag that the activity's onResponse checks, or
        // replies are ignored.
        executeRequest("InvestDebts", "/invest/project/num/v2.0", obj, this, false, false, true);
    }

    @Override
    public void onSuccess(String tag, JSONObject jsonObject) {
        // Passes the tag along so the listener can tell which request answered.
        listener.onResponse(tag,jsonObject);
    }
}
