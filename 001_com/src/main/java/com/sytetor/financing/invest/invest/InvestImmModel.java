/*
 * Builds the investment screen's POST requests with EasyHttp, one for each contract method, and
 * returns the resulting Observable to the caller. Each request posts form parameters to one of the
 * contract's paths. It parses the response through a CallClazzProxy that maps a CustomApiResult
 * wrapper to the bare result type, so subscribers receive only the inner object.
 */
package com.sytetor.financing.invest.invest;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.invest.InvestInfoResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.RateBeanResult;

import io.reactivex.Observable;

public class InvestImmModel implements InvestImmContact.Model {

    @Override
    public Observable<InvestInfoResult> requestInvestInfo(String mmplanType, String pId) {
        // The plan type goes out under the key productType and the plan id under mmplanId, so the
        // argument order matters.
        Observable<InvestInfoResult> observable = EasyHttp.post(InvestImmContact.indexUrl)
                .params("productType", mmplanType)
                .params("mmplanId", pId)
                .execute(new CallClazzProxy<CustomApiResult<InvestInfoResult>, InvestInfoResult>(InvestInfoResult.class) {
                });

        return observable;
    }

    @Override
    public Observable<InvestSuccessResult> submitCurrentInvest(String mmplanId, String buyMoney, String acceptPartBuy) {
        Observable<InvestSuccessResult> observable = EasyHttp.post(InvestImmContact.freeSubmitUrl)
                .params("mmplanId", mmplanId)
                .params("buyMoney", buyMoney)
                .params("acceptPartBuy", acceptPartBuy)
                .execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {
                });

        return observable;
    }


    @Override
    public Observable<InvestSuccessResult> submitRegularInvest(String cardId, String mmplanId, String buyMoney, String acceptPartBuy) {
        // Adds cardId ahead of the same three fields that submitCurrentInvest sends, and posts to
        // the term path instead of the free one.
        Observable<InvestSuccessResult> observable = EasyHttp.post(InvestImmContact.termSubmitUrl)
                .params("cardId", cardId)
                .params("mmplanId", mmplanId)
                .params("buyMoney", buyMoney)
                .params("acceptPartBuy", acceptPartBuy)
                .execute(new CallClazzProxy<CustomApiResult<InvestSuccessResult>, InvestSuccessResult>(InvestSuccessResult.class) {
                });

        return observable;
    }

    @Override
    public Observable<RateBeanResult> requestRateBean(String mmplanType, String buyMoney) {
        // For the coupon lookup the amount is sent under the key investAmount, not buyMoney,
        // exactly as the string the caller passed.
        Observable<RateBeanResult> observable = EasyHttp.post(InvestImmContact.cashCouponUrl)
                .params("productType", mmplanType)
                .params("investAmount", buyMoney)
                .execute(new CallClazzProxy<CustomApiResult<RateBeanResult>, RateBeanResult>(RateBeanResult.class) {
                });

        return observable;
    }
}
