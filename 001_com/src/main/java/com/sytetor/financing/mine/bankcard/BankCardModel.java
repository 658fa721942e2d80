/*
 * Each method POSTs to one of the contract's paths and returns an Observable of the payload, with
 * CustomApiResult as the response wrapper type. Only unbindCard sends a parameter.
 */
package com.sytetor.financing.mine.bankcard;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.bankcard.MyBankCard;
import com.sytetor.financing.bean.mine.bankcard.MyBankCardList;
import com.sytetor.financing.bean.mine.recharge.ReqForm;

import io.reactivex.Observable;

public class BankCardModel implements BankCardContact.Model {
    @Override
    public Observable<MyBankCardList<MyBankCard>> getBankCards() {
        return EasyHttp.post(BankCardContact.bankCardListUrl)
                .execute(new CallClazzProxy<CustomApiResult<MyBankCardList<MyBankCard>>,MyBankCardList<MyBankCard>>(new TypeToken<MyBankCardList<MyBankCard>>(){}.getType()){

                });
    }

    @Override
    public Observable<ReqForm> unbindCard(String cardId) {
        // The card id is sent as the form parameter cardID. Its value is whatever the presenter
        // passes, and the screen substitutes an empty string for a null id.
        return EasyHttp.post(BankCardContact.unbindBankCardUrl).params("cardID",cardId)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>,ReqForm>(ReqForm.class){

                });
    }

    @Override
    public Observable<ReqForm> getBindCardForm() {
        return EasyHttp.post(BankCardContact.bindBankCardUrl)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>,ReqForm>(ReqForm.class){

                });
    }

    @Override
    public Observable<ReqForm> getPhoneUpdateForm() {
        return EasyHttp.post(BankCardContact.modifyBankMobileUrl)
                .execute(new CallClazzProxy<CustomApiResult<ReqForm>,ReqForm>(ReqForm.class){

                });
    }

}
