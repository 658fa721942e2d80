/*
 * Loads the supported-bank list for BankCardSupportActivity and keeps the subscription in
 * mRxManage. A result is cast to SupportBankList and shown through the view. A failure first runs
 * the subscriber's base handling and then reaches mView.handleException with the tag SupportBanks.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.bankcard.SupportBank;
import com.sytetor.financing.bean.mine.bankcard.SupportBankList;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class BankCardSupportPresenter extends BankCardSupportContact.Presenter {

    @Override
    void loadSupportBanks() {
        mRxManage.add(mModel.fetchSupportBanks()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                           @Override
                           public void onNext(Object data) {
                               // The cast is unchecked: a payload of any other type throws
                               // ClassCastException here.
                               showBanks((SupportBankList<SupportBank>) data);
                           }

                           public void showBanks(SupportBankList<SupportBank> banks) {
                               mView.showSupportBanks(banks);
                           }

                           @Override
                           public void onError(ApiException e) {
                               super.onError(e);
                               mView.handleException("SupportBanks", e);
                           }
                       }
                )
        );
    }
}
