/*
 * Posts the coupon list request to cashCouponListUrl and returns the Observable of the
 * RateCardResult unwrapped from CustomApiResult.
 */
package com.sytetor.financing.invest.invest.card;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.card.RateCardResult;

import io.reactivex.Observable;

public class RateCardInvestModel implements RateCardInvestContact.Model {

    @Override
    public Observable<RateCardResult> requestRateCards(String productType, int offset, int pageSize, String investAmount) {
        Observable<RateCardResult> observable = EasyHttp.post(RateCardInvestContact.cashCouponListUrl)
                .params("productType", productType)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize))
                .params("investAmount", investAmount)
                .execute(new CallClazzProxy<CustomApiResult<RateCardResult>, RateCardResult>(RateCardResult.class) {
                });

        return observable;
    }
}
