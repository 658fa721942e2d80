/*
 * Model for the list contract; it declares no fetch methods.
 */
package com.sytetor.financing.home.investmoney.newproduct;

public class JqtModel implements JqtListContact.Model {
}
