/*
 * Implements the rate-card Model by posting form parameters through EasyHttp to the paths in
 * RateCardContact. Each response comes back as an Observable of the unwrapped result type.
 */
package com.sytetor.financing.found.card;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.found.card.RateCardResult;
import com.sytetor.financing.bean.found.card.UseCardResult;

import io.reactivex.Observable;

public class RateCardModel implements RateCardContact.Model {

    @Override
    public Observable<RateCardResult> fetchRateCards(int offset, int pageSize,
                                                     String cardType,String productType) {

        // offset and pageSize are sent as strings, while cardType and productType pass through
        // unchanged. The empty braces make an anonymous CallClazzProxy subclass, so its generic
        // arguments stay readable at runtime. CustomApiResult is the envelope and RateCardResult
        // the value handed on.
        return EasyHttp.post(RateCardContact.rateCardListUrl)
                .params("offset",String.valueOf(offset))
                .params("pageSize",String.valueOf(pageSize))
                .params("cardType",cardType)
                .params("productType",productType)
                .execute(new CallClazzProxy<CustomApiResult<RateCardResult>,RateCardResult>(RateCardResult.class){ });
    }

    @Override
    public Observable<UseCardResult> useRateCard(String addCardId) {
        // Same request pattern, with addCardId as the only parameter.
        return EasyHttp.post(RateCardContact.useRateCardUrl)
                .params("addCardId",addCardId)
                .execute(new CallClazzProxy<CustomApiResult<UseCardResult>,UseCardResult>(UseCardResult.class){ });
    }
}
