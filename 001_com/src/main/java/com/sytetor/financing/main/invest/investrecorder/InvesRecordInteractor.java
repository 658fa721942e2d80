/*
 * Sends a paged request for the investment records of one money-management item. The reply is
 * forwarded to the view under the tag "InvestRecoder".
 */
package com.sytetor.financing.main.invest.investrecorder;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

class InvesRecordInteractor extends BaseInteractor {

    private BaseSuccessResponseView successView;

    InvesRecordInteractor(AppActivity activity, BaseSuccessResponseView responseView) {

        super(activity, responseView);

        this.successView = responseView;
    }

    /**
     * 获取投资记录
     *
     * @param productType 类型
     * @param id          id
     * @param offSet      分页偏移量
     * @param pageNum     一页显示多少条
     */

    void queryRecords(String productType,String id, int offSet, int pageNum) {


        JSONObject object = new JSONObject();

        try {

            // The id parameter is sent under the key moneyManageId. offset and pageSize come
            // straight from the caller's paging values.
            object.put("moneyManageId", id);
            object.put("productType", productType);
            object.put("offset", offSet);
            object.put("pageSize", pageNum);

        } catch (Exception e) {
        }


        // The view receives this tag in onResponse, so it must not change unless the view changes
        // with it.
        executeRequest("InvestRecoder", "/invest/record/list/v2.0", object, this, false, false, true);

    }

    @Override
    public void onSuccess(String tag, JSONObject rspData) {

        successView.onResponse(tag, rspData);
    }
}
