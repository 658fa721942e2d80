/*
 * Base presenter that keeps an optional page able to supply a loading dialog. Despite its name,
 * getContext returns that dialog, not an Android context, so a request can hand it straight to
 * AppProgressSubScriber, which treats null as no dialog.
 */
package com.sytetor.financing.common.mvp;

import com.sytetor.core.base.BasePresenter;
import com.sytetor.financing.common.net.IBasePwProgressDialog;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * Presenter 基类：持有提供加载框的页面，请求时用 getContext() 取加载框
 */
public abstract class BaseLoadingPresenter<M, V> extends BasePresenter<M, V> {

    private IBasePwProgressDialog progressHost;

    /**
     * 设置提供加载框的页面
     */
    public void setContext(IBasePwProgressDialog progressHost) {
        this.progressHost = progressHost;
    }

    /**
     * @return 页面的加载框，未设置页面时为 null（请求不显示加载框）
     */
    public BasePowfullDialog getContext() {
        return progressHost == null ? null : progressHost.getProgressDialog();
    }
}
