/*
 * Builds the three redeem POST requests with EasyHttp and returns them as Observables for the
 * presenter to subscribe to. Each result is read through a CallClazzProxy typed with
 * CustomApiResult around the bean class.
 */
package com.sytetor.financing.mine.redeem;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.mine.redeem.Redeem;
import com.sytetor.financing.bean.mine.redeem.RedeemDetail;

import io.reactivex.Observable;

public class RedeemModel implements RedeemContact.Model {

    @Override
    public Observable<Redeem> fetchRedeemInfo() {
        // The empty anonymous body creates a subclass whose generic superclass keeps the
        // CustomApiResult type arguments, where they can be read by reflection.
        return EasyHttp.post(RedeemContact.indexUrl)
                .execute(new CallClazzProxy<CustomApiResult<Redeem>, Redeem>(Redeem.class) {
                });
    }

    @Override
    public Observable<RedeemDetail> fetchRedeemDetail(String redeemMoney, String redeemIncomeFlag) {
        return ((PostRequest) EasyHttp.post(RedeemContact.redeemDetailUrl)
                .params("sumMoney", redeemMoney)
                .params("redeemIncomeFlag", redeemIncomeFlag))
                .execute(new CallClazzProxy<CustomApiResult<RedeemDetail>, RedeemDetail>(RedeemDetail.class) {
                });
    }

    @Override
    public Observable<InvestSuccessResult> submitRedeem(String redeemMoney, String redeemIncomeFlag, String chargeFee) {
        // The parameter names differ from the argument names: redeemMoney is sent as sumMoney and
        // chargeFee as expectedRevenue, and the request goes to passLimitUrl.
        return ((PostRequest) EasyHttp.post(RedeemContact.passLimitUrl)
                .params("sumMoney", redeemMoney)
                .params("redeemIncomeFlag", redeemIncomeFlag)
                .params("expectedRevenue", chargeFee))
                .execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {

                });
    }
}
