/*
 * Wraps the list of YesterdayEarningBean entries for yesterday's earnings, with a plain getter and
 * setter.
 */
package com.sytetor.financing.bean.home.yesterdayearning;

import java.util.List;

/**
 * 昨日收益数据
 *
 */

public class YesterdayEarningResut {

    private List<YesterdayEarningBean> list;

    public List<YesterdayEarningBean> getList() {
        return list;
    }

    public void setList(List<YesterdayEarningBean> list) {
        this.list = list;
    }
}
