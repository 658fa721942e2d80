/*
 * Serializable holder of one tag, four integer counts and an integer sendFlag, with a getter and a
 * setter for each.
 */
package com.sytetor.financing.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so renaming or retyping a field changes the computed serial form
 * that stored copies must match.
 */
public class DotCacheBean implements Serializable {

    /**
     * Starts as "" and 0, so a new bean has no null tag and every count begins at zero.
     */
    private String tag = "";
    private int    clickCount = 0;
    private int    exposeCount = 0;
    private int    pageCount = 0;
    private int    sendFlag = 0;
    private int    tempCount = 0;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getExposeCount() {
        return exposeCount;
    }

    public void setExposeCount(int exposeCount) {
        this.exposeCount = exposeCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public int getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }
}
