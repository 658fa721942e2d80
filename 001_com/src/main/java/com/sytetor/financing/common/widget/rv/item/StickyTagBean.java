/*
 * Plain holder for a row in a sticky-grouped list. Rows that share a headerId fall under one group
 * header, and that header shows stickyDes.
 */
package com.sytetor.financing.common.widget.rv.item;

/**
 * 粘性分组的列表项：相同 headerId 的项在同一个分组头下，分组头显示 stickyDes
 */
public class StickyTagBean {

    /**
     * 0 when the no-argument constructor is used.
     */
    private long headerId;
    private String stickyDes;

    public StickyTagBean() {
    }

    public StickyTagBean(long headerId) {
        this.headerId = headerId;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getStickyDes() {
        return stickyDes;
    }

    public void setStickyDes(String stickyDes) {
        this.stickyDes = stickyDes;
    }
}
