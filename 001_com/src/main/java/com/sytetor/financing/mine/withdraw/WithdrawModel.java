/*
 * Makes the two withdrawal POST requests with EasyHttp, turning each CustomApiResult response into
 * its payload object for the presenter to subscribe to.
 */
package com.sytetor.financing.mine.withdraw;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.widthdraw.WithdrawResult;

import io.reactivex.Observable;

public class WithdrawModel implements WithdrawContact.Model {
    @Override
    public Observable<WithdrawResult> loadWithdrawInfo() {
        return EasyHttp.post(WithdrawContact.INDEX_URL)
                .execute(new CallClazzProxy<CustomApiResult<WithdrawResult>, WithdrawResult>(WithdrawResult.class){});
    }

    @Override
    public Observable submitWithdraw(String money, String bankCardID) {
        return EasyHttp.post(WithdrawContact.SUBMIT_URL)
                .params("money",money)
                .params("bankCardID",bankCardID)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>, ReqForm>(ReqForm.class){});
    }
}
