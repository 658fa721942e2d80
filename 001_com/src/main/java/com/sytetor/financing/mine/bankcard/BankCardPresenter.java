/*
 * Drives the bank-card screen's four server calls: listing cards, fetching a bind-card form,
 * fetching a phone-update form, and unbinding one card. Each method subscribes an
 * AppProgressSubScriber to an observable from mModel and keeps the subscription in mRxManage. It
 * then casts the payload and hands it to one mView method. On failure the subscriber's own onError
 * runs first, then mView.handleException gets the exception with a fixed operation tag, so the
 * view can tell which request failed. mModel, mView and the context are used directly, so they
 * must be set before any method runs.
 */
package com.sytetor.financing.mine.bankcard;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.mine.bankcard.MyBankCard;
import com.sytetor.financing.bean.mine.bankcard.MyBankCardList;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class BankCardPresenter extends BankCardContact.Presenter {

    @Override
    void loadCards() {
        mRxManage.add(mModel.getBankCards()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        // The cast is unchecked; if the model emits anything other than a card
                        // list, onNext throws ClassCastException.
                        showBankCards((MyBankCardList<MyBankCard>) data);
                    }

                    public void showBankCards(MyBankCardList<MyBankCard> list) {
                        mView.showBankCards(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Calling super first keeps the subscriber's base error handling; the tag
                        // MyBankCard tells the view which request failed.
                        super.onError(e);
                        mView.handleException("MyBankCard", e);
                    }
                })
        );
    }

    @Override
    void bindCard() {
        // The bind request takes no input; the form it returns goes to the view unchanged.
        mRxManage.add(mModel.getBindCardForm()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                           @Override
                           public void onNext(Object data) {
                               showBindForm((ReqForm) data);
                           }

                           public void showBindForm(ReqForm form) {
                               mView.showBindCardForm(form);
                           }

                           @Override
                           public void onError(ApiException e) {
                               super.onError(e);
                               mView.handleException("BindBankCard", e);
                           }
                       }
                )
        );
    }

    @Override
    void updatePhone() {
        // Same pattern as bindCard, but with the phone-update form and the ModifyBankMobile tag.
        mRxManage.add(mModel.getPhoneUpdateForm()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                           @Override
                           public void onNext(Object data) {
                               showPhoneUpdateForm((ReqForm) data);
                           }

                           public void showPhoneUpdateForm(ReqForm form) {
                               mView.showPhoneUpdateForm(form);
                           }

                           @Override
                           public void onError(ApiException e) {
                               super.onError(e);
                               mView.handleException("ModifyBankMobile", e);
                           }
                       }
                )
        );
    }

    @Override
    void unbindCard(String userBankCardId) {
        // Only this call takes input: the card id goes to the model as given, and the result is a
        // ReqForm for the unbind step, not a confirmation.
        mRxManage.add(mModel.unbindCard(userBankCardId)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                           @Override
                           public void onNext(Object data) {
                               showUnbindForm((ReqForm) data);
                           }

                           public void showUnbindForm(ReqForm form) {
                               mView.showUnbindForm(form);
                           }

                           @Override
                           public void onError(ApiException e) {
                               super.onError(e);
                               mView.handleException("JieBankCard", e);
                           }
                       }
                )
        );
    }

}
