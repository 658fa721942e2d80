/*
 * Holds one link entry as plain text fields, with getters only. As a Serializable it can be passed
 * whole in an Intent extra, as StaticWebActivity does with "homeLink". Flags such as shareable and
 * cookieFlag stay strings, so callers compare text rather than read booleans.
 */
package com.sytetor.financing.bean.common;

import java.io.Serializable;

/**
 * 链接：首页、发现、启动页等处打开网页的入口
 */
public class HomeLink implements Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 链接地址
     */
    private String url;
    /**
     * 封面图
     */
    private String cover;
    /**
     * 图标
     */
    private String icon;
    /**
     * 图片标识，图片变化时不同
     */
    private String imageUid;
    /**
     * 副标题
     */
    private String tagLine;
    /**
     * 是否可分享："1"/"true"
     */
    private String shareable;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享内容
     */
    private String shareContext;
    /**
     * 分享图标
     */
    private String shareIcon;
    /**
     * "1"：打开网页时带上登录cookie
     */
    private String cookieFlag;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUid() {
        return imageUid;
    }

    public String getTagLine() {
        return tagLine;
    }

    /**
     * Returned as sent: no parsing happens here, so "1", "true" or null reach the caller
     * unchanged.
     */
    public String getShareable() {
        return shareable;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContext() {
        return shareContext;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getCookieFlag() {
        return cookieFlag;
    }
}
