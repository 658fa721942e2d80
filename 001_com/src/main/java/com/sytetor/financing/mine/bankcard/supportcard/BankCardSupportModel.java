/*
 * Fetches the supported-bank list with a POST to the contract's path. The response is read as a
 * CustomApiResult wrapping a SupportBankList, and the observable emits the unwrapped list. The
 * Gson TypeToken carries the full generic type, which erasure would otherwise lose at runtime.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.mine.bankcard.SupportBank;
import com.sytetor.financing.bean.mine.bankcard.SupportBankList;

import io.reactivex.Observable;

public class BankCardSupportModel implements BankCardSupportContact.Model {

    @Override
    public Observable<SupportBankList<SupportBank>> fetchSupportBanks() {
        return EasyHttp.post(BankCardSupportContact.supportBankListUrl)
                .execute(new CallClazzProxy<CustomApiResult<SupportBankList<SupportBank>>,
                        SupportBankList<SupportBank>>(
                        new TypeToken<SupportBankList<SupportBank>>() {}.getType()) {
                });
    }
}
