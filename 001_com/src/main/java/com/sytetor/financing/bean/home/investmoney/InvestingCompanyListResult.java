/*
 * Holds a page of InvestingCompanyBean entries in its own list field, beside what BaseListBean<T>
 * holds; getList returns that list as set, or null before it is set.
 */
package com.sytetor.financing.bean.home.investmoney;

import com.sytetor.financing.bean.common.BaseListBean;

import java.util.ArrayList;

/**
 * 纪录-投资公司
 *
 */
public class InvestingCompanyListResult<T> extends BaseListBean<T> {

    private ArrayList<InvestingCompanyBean> list;

    public ArrayList<InvestingCompanyBean> getList() {
        return list;
    }

    public void setList(ArrayList<InvestingCompanyBean> list) {
        this.list = list;
    }
}
