/*
 * Adds a String totalCard field to whatever BaseListBean<T> holds, keeping the same type
 * parameter.
 */
package com.sytetor.financing.bean.mine.bankcard;

import com.sytetor.financing.bean.common.BaseListBean;

public class MyBankCardList<T> extends BaseListBean<T> {

    private String totalCard;

    public String getTotalCard() {
        return totalCard;
    }

    public void setTotalCard(String totalCard) {
        this.totalCard = totalCard;
    }
}
