/*
 * Builds the JSON bodies for the member investment requests and sends them through
 * BaseInteractor.executeRequest. Each call passes a tag string and itself as the callback.
 * onSuccess hands the tag and the reply to the view given at construction. The summary call and
 * the paged list calls all share the same response path. InvestMoneyActivity's onResponse does not
 * check the tag, so it parses whatever arrives as the summary.
 */
package com.sytetor.financing.main.home.investmoney;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestMoneyInteractor extends BaseInteractor  {
    private static final String INVEST_MONEY = "INVEST_MONEY";
    /**
     * The same view handed to the superclass, kept here because onSuccess forwards every success
     * to it.
     */
    private BaseSuccessResponseView view2;
    public InvestMoneyInteractor(AppActivity appActivity, BaseSuccessResponseView responseView) {
        super(appActivity, responseView);
        view2 = responseView;
    }

    /**
     * Asks for the investment summary with an empty body, tagged INVEST_MONEY; the reply reaches
     * the view's onResponse.
     */
    void getBaseUrl() {
        String baseUrl = "/member/invest/v2.0";
        JSONObject object = new JSONObject();
        executeRequest(INVEST_MONEY, baseUrl, object, this, true, false, true);
    }

    /**
     * Paged list request: offset and pageSize go into the body as numbers. If put fails, the stack
     * trace is printed and the request is still sent with whatever fields were set.
     */
    public void loadFreeInvestRecords(int offset,int pageSize) {
        String baseUrl = "/member/invest/free/list/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("offset", offset);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("InvestRecoderFree", baseUrl, object, this, false, false, true);
    }

    //定期
    public void loadTermInvestRecords(int offset,int pageSize) {
        String baseUrl = "/member/invest/term/list/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("offset", offset);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("InvestRecoderTerm", baseUrl, object, this, false, false, true);
    }

    //负债表
    public void loadInvestDebts(String orderId,String productType) {
        String baseUrl = "/member/invest/debts/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
            object.put("productType", productType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("InvestDebts", baseUrl, object, this, false, false, true);
    }

    //定期投资的列表
    public void loadInvestDebtsTerm(String moneyManageId) {
        String baseUrl = "/invest/term/details/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("moneyManageId",moneyManageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call and loadInvestDebtsFree pass true as the fifth argument, as getBaseUrl does.
        // The paged list loaders pass false there.
        executeRequest("InvestDebtsTerm", baseUrl, object, this, true, false, true);
    }

    /**
     * Sends matchedId as the only field, tagged InvestDebtsFree.
     */
    public void loadInvestDebtsFree(String matchedId) {
        String baseUrl = "/invest/free/company/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("matchedId",matchedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("InvestDebtsFree", baseUrl, object, this, true, false, true);
    }

    //体验金列表
    public void loadExceptMoney(int offset,int pageSize) {
        String baseUrl = "/member/experience/list/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("offset",offset);
            object.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("ExceptMoney", baseUrl, object, this, false, false, true);
    }

    //预约理财
    public void loadReservations(int offset,int pageSize) {
        String baseUrl = "/member/reservationing/v2.0";
        JSONObject object = new JSONObject();
        try {
            object.put("offset",offset);
            object.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeRequest("reservationing", baseUrl, object, this, false, false, true);
    }
    /**
     * Passes the request's tag through unchanged as the flag, so a receiver can tell apart the
     * replies that share this one callback.
     */
    @Override
    public void onSuccess(String what, JSONObject content) {
        view2.onResponse(what,content);
    }
}
