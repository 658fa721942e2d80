/*
 * Builds JSON request bodies for the investment screens and sends each one through executeRequest
 * with a fixed string tag, an endpoint path and this object as the callback. A successful reply
 * comes back through onSuccess, which passes the same tag and the reply JSON to the success view
 * given at construction. The view therefore tells replies apart only by tag, so each tag string
 * here must match what the view checks. The two constructors differ only in whether a fragment or
 * an activity is handed to the base class.
 */
package com.sytetor.financing.main.invest.investonce;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestInteractor extends BaseInteractor {

    /**
     * Holds the same object that is passed to super, kept with its specific type so onSuccess can
     * call onResponse on it.
     */
    private BaseSuccessResponseView successView;

    public InvestInteractor(AppFragment fragment, BaseSuccessResponseView responseView) {

        super(fragment, responseView);

        this.successView = responseView;

    }

    public InvestInteractor(AppActivity activity, BaseSuccessResponseView responseView) {

        super(activity, responseView);

        this.successView = responseView;

    }

    /**
     * 查询投资列表
     *
     * @param offset   偏移量
     * @param pageSize 每页显示条数
     */
    public void queryInvestList(int offset, int pageSize) {

        JSONObject object = new JSONObject();

        // The view receives this exact string in onResponse for list results; renaming it breaks
        // the view's handling of the list.
        String tag = "InvestInfo";

        // JSONException is checked, so the puts need a catch; if one fails, the request is still
        // sent with whatever fields were already added.
        try {
            object.put("offset", offset);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call uses a different combination of the three trailing flags from every other
        // request in this class; keep each call's combination when copying a method.
        executeRequest(tag, "/invest/listoMany/v2.0", object, this, false, true, false);

    }

    /**
     * 预约日期的请求
     */
    public void querySubscribeDate(String id) {

        JSONObject object = new JSONObject();

        try {

            // A null id leaves the field out of the body, because org.json's put removes the key
            // when the value is null.
            object.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }


        executeRequest("SUBSCRIBE", "/invest/date/v2.0", object, this, true, false, true);


    }


    /**
     * 预约时间的请求
     *
     * @param productType 产品类型
     */
    public void querySubscribeTimely(String productType) {

        JSONObject object = new JSONObject();

        try {

            object.put("productType", productType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        executeRequest("SUBSCRIBE_TIMELY", "/invest/timely/v2.0", object, this, true, false, true);
    }


    /**
     * 查询投资前页
     */
    public void queryInvestBeforeInfo(String productType, String mmplanId) {

        JSONObject object = new JSONObject();

        try {

            // The catch is empty, so a failed put is silent and the request below still goes out.
            object.put("productType", productType);
            object.put("mmplanId", mmplanId);

        } catch (Exception e) {
        }

        executeRequest("InvestInfoBefore", "/invest/index/v2.0", object, this, true, false, true);

    }

    /**
     * 活期  提交
     */
    public void submitCurrentInvest(String mmplanId, String buyMoney, String accPartBuy) {

        JSONObject object = new JSONObject();

        try {

            object.put("mmplanId", mmplanId);
            object.put("buyMoney", buyMoney);
            // The JSON key is acceptPartBuy even though the parameter is named accPartBuy. The
            // amount is sent as the caller's string, unparsed.
            object.put("acceptPartBuy", accPartBuy);

        } catch (Exception e) {
        }

        executeRequest("CurrentInvest", "/invest/free/submit_passLimit/v2.0", object, this, true, false, true);
    }

    /**
     * 定存  提交
     */
    public void submitRegularInvest(String mmplanId, String buyMoney, String accPartBuy) {

        JSONObject object = new JSONObject();

        try {

            object.put("mmplanId", mmplanId);
            object.put("buyMoney", buyMoney);
            object.put("acceptPartBuy", accPartBuy);

        } catch (Exception e) {

        }

        // Same body as the current-product submit, sent to the term endpoint under a different
        // tag, so the view can tell the two results apart.
        executeRequest("RegularInvest", "/invest/term/submit_passLimit/v2.0", object, this, true, false, true);

    }

    /**
     * 活期  项目详情
     */
    public void queryCurrentInvestDetail(String moneyPlanId, String productId) {

        JSONObject object = new JSONObject();

        try {

            object.put("moneyPlanId", moneyPlanId);
            object.put("productId", productId);

        } catch (Exception e) {

        }

        // The three detail queries share the flag combination false, false, true and differ only
        // in tag, path and the second id key.
        executeRequest("CurrentInvestDetail", "/invest/free/project/details/v2.0", object, this, false, false, true);

    }

    /**
     * 自由 理财计划
     */
    public void queryFreeInvestDetail(String moneyPlanId, String productId) {

        JSONObject object = new JSONObject();

        try {

            object.put("moneyPlanId", moneyPlanId);
            object.put("productId", productId);

        } catch (Exception e) {

        }

        executeRequest("FreeInvestDetail", "/invest/demand/project/details/v2.0", object, this, false, false, true);
    }

    /**
     * 自由 项目详情
     */
    public void queryFreeInvestProjectDetail(String moneyPlanId, String debtId) {

        JSONObject object = new JSONObject();

        try {

            object.put("moneyPlanId", moneyPlanId);
            object.put("debtId", debtId);

        } catch (Exception e) {

        }

        executeRequest("FreeInvestProjectDetail", "/invest/demand/project/product/details/v2.0", object, this, false, false, true);
    }

    /**
     * Every request in this class ends here on success, so the tag is the only way the view can
     * tell which call returned.
     */
    @Override
    public void onSuccess(String tag, JSONObject rspData) {

        successView.onResponse(tag, rspData);

    }

}
