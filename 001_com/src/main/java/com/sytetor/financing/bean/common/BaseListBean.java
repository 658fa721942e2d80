/*
 * Wraps one page of a list result: rows holds the items of type T and may be null.
 */
package com.sytetor.financing.bean.common;

import java.util.List;

/**
 * 分页列表数据
 */
public class BaseListBean<T> {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
