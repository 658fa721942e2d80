/*
 * Presenter for the list contract, adding nothing to its base.
 */
package com.sytetor.financing.home.investmoney.newproduct;

public class JqtListPresenter extends JqtListContact.Presenter {
}
