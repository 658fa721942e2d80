/*
 * Fixed text for the network-error placeholder; only the title can be read.
 */
package com.sytetor.financing.common.widget.rv.item;

public class NetErrorBean {
    private String title = "网络错误";
    private String subtitle = "刷新重试";


    public String getTitle() {
        return title;
    }
}
