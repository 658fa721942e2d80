/*
 * Extends BaseListBean with two String fields, isCanInvest and projectDetailsUrl, each stored and
 * returned unchanged by its setter and getter; the type parameter T is passed straight through to
 * BaseListBean.
 */
package com.sytetor.financing.bean.invest.detail;

import com.sytetor.financing.bean.common.BaseListBean;

public class WalletProjectListBean<T> extends BaseListBean<T> {

    private String isCanInvest;
    private String projectDetailsUrl;

    public String getIsCanInvest() {
        return isCanInvest;
    }

    public void setIsCanInvest(String isCanInvest) {
        this.isCanInvest = isCanInvest;
    }

    public String getProjectDetailsUrl() {
        return projectDetailsUrl;
    }

    public void setProjectDetailsUrl(String projectDetailsUrl) {
        this.projectDetailsUrl = projectDetailsUrl;
    }
}
