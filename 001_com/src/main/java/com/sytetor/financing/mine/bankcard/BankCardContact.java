/*
 * Contract for the bank card screen: four endpoint paths, a model whose calls return Observables
 * of the card list or of request forms, a view that receives each result, and a presenter with one
 * abstract operation per user action. Each form-returning model call pairs with one show method on
 * the view.
 */
package com.sytetor.financing.mine.bankcard;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.mine.bankcard.MyBankCard;
import com.sytetor.financing.bean.mine.bankcard.MyBankCardList;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface BankCardContact {
    /**
     * Each path is built once, by appending the configured suffix.
     */
    String bankCardListUrl = "member/bankcard/list/" + JmAppConfig.URL_SUFFIX;
    String modifyBankMobileUrl = "member/modifyBankMobile/" + JmAppConfig.URL_SUFFIX;
    String unbindBankCardUrl = "bankcard/unbindBankcard/" + JmAppConfig.URL_SUFFIX;
    String bindBankCardUrl = "recharge/bindBankCard/" + JmAppConfig.URL_SUFFIX;

    interface Model extends BaseModel {
        Observable<MyBankCardList<MyBankCard>> getBankCards();
        Observable<ReqForm> unbindCard(String cardId);
        Observable<ReqForm> getBindCardForm();
        Observable<ReqForm> getPhoneUpdateForm();
    }

    interface View extends BaseView {
        void showBankCards(MyBankCardList<MyBankCard> myBankCards);
        void showBindCardForm(ReqForm form);
        void showPhoneUpdateForm(ReqForm form);
        void showUnbindForm(ReqForm form);

    }

    abstract class Presenter extends BaseLoadingPresenter<Model, View> {
        /**
         * These methods are package-private, so only classes in this package can call or implement
         * them.
         */
        abstract void loadCards();
        abstract void unbindCard(String cardId);
        abstract void bindCard();
        abstract void updatePhone();

    }
}
