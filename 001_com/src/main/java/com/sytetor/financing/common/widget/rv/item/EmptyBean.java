/*
 * Text for the empty-list placeholder; it starts with default Chinese strings, and setters can
 * replace them.
 */
package com.sytetor.financing.common.widget.rv.item;

public class EmptyBean {
    private String title = "暂无数据";
    private String subtitle = "暂时没有数据";

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
