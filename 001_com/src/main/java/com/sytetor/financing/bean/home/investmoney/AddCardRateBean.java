package com.sytetor.financing.bean.home.investmoney;

import java.io.Serializable;

/**
 * Rate card held by InvestMoneyInfoResult. Serializable because its holder is. No caller reads a field.
 */
public class AddCardRateBean implements Serializable {
}
