package com.sytetor.financing.bean.mine.bankcard;

import com.sytetor.financing.bean.common.BaseListBean;

/**
 * The banks that can be bound, as a rows list.
 */
public class SupportBankList<T> extends BaseListBean<T> {
}
