/*
 * Holds one earnings-record row as a left and a right string, plus an optional list of child rows
 * of the same type that the record tree expands beneath it.
 */
package com.sytetor.financing.home.earn.record.item;

import com.sytetor.financing.common.widget.rv.item.StickyTagBean;

import java.util.List;

public class EarnRecordItemBean extends StickyTagBean {
    public EarnRecordItemBean() {
    }

    public EarnRecordItemBean(String left, String right) {
        this.left = left;
        this.right = right;
    }

    private String left;
    private String right;
    /**
     * Child rows that EarnRecordOneItem turns into EarnRecordTwoItem children; this field stays
     * null unless setTowInfos is called.
     */
    private List<EarnRecordItemBean> towInfos;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public List<EarnRecordItemBean> getTowInfos() {
        return towInfos;
    }

    public void setTowInfos(List<EarnRecordItemBean> towInfos) {
        this.towInfos = towInfos;
    }
}
