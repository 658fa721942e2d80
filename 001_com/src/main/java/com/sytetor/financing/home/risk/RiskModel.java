/*
 * Network side of the risk screen. It posts to the two RiskContact endpoints and returns the
 * unwrapped responses as Observables, which RiskPresenter subscribes to.
 */
package com.sytetor.financing.home.risk;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.risk.RiskResult;

import io.reactivex.Observable;

public class RiskModel implements RiskContact.Model {

    @Override
    public Observable<String> fetchTopics() {
        // The request has no parameters, and the data is delivered as a string instead of as a
        // typed bean.
        return EasyHttp.post(RiskContact.ASSESS_URL)
                .execute(new CallClazzProxy<CustomApiResult<String>,String>(String.class){});

    }

    @Override
    public Observable<RiskResult> fetchResult(String answers) {
        // The score string is sent as the single form parameter "assessmentResult".
        return EasyHttp.post(RiskContact.RESULT_URL)
                .params("assessmentResult",answers)
                .execute(new CallClazzProxy<CustomApiResult<RiskResult>,RiskResult>(RiskResult.class){});
    }
}
